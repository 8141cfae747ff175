/*
 * Creates and extends the app's SQLite schema in KLT.db through SQLiteOpenHelper. On a fresh
 * install the framework calls onCreate, which hands off to CreatTable, and CreatTable issues one
 * CREATE TABLE IF NOT EXISTS statement per table. On an install whose stored schema version is
 * below 5, onUpgrade runs instead and adds only the advertisement, result-number and purchase
 * tables. The framework calls both paths the first time getReadableDatabase or getWritableDatabase
 * opens the file, so the helper holds no state beyond the name and version. No statement here
 * drops, alters or fills a table.
 */
package com.zenrotra.ai_lotto

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The framework compares the 5 passed here with the version stored in KLT.db. Raising it makes
 * onUpgrade run once on existing installs, while new installs only ever see onCreate.
 */
class DbHelper(context: Context?) : SQLiteOpenHelper(context, "KLT.db", null, 5) {
    override fun onCreate(db: SQLiteDatabase?) {
        // A fresh database gets every table from CreatTable, so the three tables that onUpgrade
        // adds also exist on a fresh install.
        CreatTable(db)
    }

    /**
     * Ignores oldVersion and newVersion, so the same three statements run whatever version an
     * install comes from. IF NOT EXISTS makes each one a no-op for a table that is already
     * present, which also means an existing table keeps its old columns; a changed column list
     * reaches only installs that never had that table.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // These three definitions repeat, column for column, the last three in CreatTable. An edit
        // to one copy has to be made in the other, or fresh and upgraded installs end up with
        // different layouts.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_ADVERTISEMENT " + "("
                + "AD1PERCENT TEXT NOT NULL ,"
                + "AD2PERCENT TEXT NOT NULL, "
                + "AD3PERCENT TEXT NOT NULL )")

        db?.execSQL("CREATE TABLE IF NOT EXISTS  KLT_RESULT_NUM_DATA " + "("
                + "NUM INTEGER NOT NULL, "
                + "B1 INTEGER NOT NULL, "
                + "B2 INTEGER NOT NULL, "
                + "B3 INTEGER NOT NULL, "
                + "B4 INTEGER NOT NULL, "
                + "B5 INTEGER NOT NULL, "
                + "B6 INTEGER NOT NULL, "
                + "L7 INTEGER NOT NULL )")

        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_LOTTO_BUY_INFO " + "("
                + "NUM INTEGER NOT NULL, "
                + "B1 INTEGER NOT NULL, "
                + "B1_HIT_YNL TEXT NOT NULL, "
                + "B2 INTEGER NOT NULL, "
                + "B2_HIT_YNL TEXT NOT NULL, "
                + "B3 INTEGER NOT NULL, "
                + "B3_HIT_YNL TEXT NOT NULL, "
                + "B4 INTEGER NOT NULL, "
                + "B4_HIT_YNL TEXT NOT NULL, "
                + "B5 INTEGER NOT NULL, "
                + "B5_HIT_YNL TEXT NOT NULL, "
                + "B6 INTEGER NOT NULL, "
                + "B6_HIT_YNL TEXT NOT NULL, "
                + "BUY_RESULT TEXT NULL, "
                + "BUY_RESULT_PRIZE TEXT NULL )")
    }

    /**
     * Because every statement uses IF NOT EXISTS, calling this again on an open database only
     * creates missing tables and leaves existing ones and their rows as they are. A null db skips
     * every statement through the safe calls. No table declares a primary key or UNIQUE
     * constraint, so inserting the same NUM twice keeps both rows. KLT_DATA has 50 NOT NULL
     * columns, so an insert must supply all of them: 22 round, ball and prize columns, then four
     * count and percent columns for each of B1–B6 and L7. Its people, price and percent columns
     * are TEXT, so SQL comparisons on them are by text, where '9' sorts after '10'.
     */
    fun CreatTable(db: SQLiteDatabase?) {

        //로또 회차별 당첨번호
        /*
        * NUM		                    회차
        * SORTITION_DATE		        추첨일자
        * B1 					        당첨번호 1번 볼
        * B2                            당첨번호 2번 볼
        * B3                            당첨번호 3번 볼
        * B4                            당첨번호 4번 볼
        * B5                            당첨번호 5번 볼
        * B6                            당첨번호 6번 볼
        * L7                            당첨번호 보너스번호 7번 볼
        * NO1_PEOPLE 				        1등당첨인원
        * NO1_PRICE					    1등당첨금액
        * NO2_PEOPLE				    2등당첨인원
        * NO2_PRICE					    2등당첨금액
        * NO3_PEOPLE				    3등당첨인원
        * NO3_PRICE					    3등당첨금액
        * NO4_PEOPLE					4등당첨인원
        * NO4_PRICE					    4등당첨금액
        * NO5_PEOPLE					5등당첨인원
        * NO5_PRICE					    5등당첨금액
        * NO1_AUTO					    1등 당첨인원 자동
        * NO1_MANUAL				        1등 당첨인원 수동
        * NO1_HALF					    1등 당첨인원 반자동
        * */

        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_DATA " + "("
                + "NUM INTEGER NOT NULL, "
                + "SORTITION_DATE TEXT NOT NULL, "
                + "B1 INTEGER NOT NULL, "
                + "B2 INTEGER NOT NULL, "
                + "B3 INTEGER NOT NULL, "
                + "B4 INTEGER NOT NULL, "
                + "B5 INTEGER NOT NULL, "
                + "B6 INTEGER NOT NULL, "
                + "L7 INTEGER NOT NULL, "
                + "NO1_PEOPLE TEXT NOT NULL, "
                + "NO1_PRICE TEXT NOT NULL, "
                + "NO2_PEOPLE TEXT NOT NULL, "
                + "NO2_PRICE TEXT NOT NULL, "
                + "NO3_PEOPLE TEXT NOT NULL, "
                + "NO3_PRICE TEXT NOT NULL, "
                + "NO4_PEOPLE TEXT NOT NULL, "
                + "NO4_PRICE TEXT NOT NULL, "
                + "NO5_PEOPLE TEXT NOT NULL, "
                + "NO5_PRICE TEXT NOT NULL, "
                + "NO1_AUTO TEXT NOT NULL, "
                + "NO1_MANUAL TEXT NOT NULL, "
                + "NO1_HALF TEXT NOT NULL, "
                + "B1_ALL_CNT TEXT NOT NULL, "
                + "B1_ALL_PERCENT TEXT NOT NULL, "
                + "B1_EXCEPT_CNT TEXT NOT NULL, "
                + "B1_EXCEPT_PERCENT TEXT NOT NULL, "
                + "B2_ALL_CNT TEXT NOT NULL, "
                + "B2_ALL_PERCENT TEXT NOT NULL, "
                + "B2_EXCEPT_CNT TEXT NOT NULL, "
                + "B2_EXCEPT_PERCENT TEXT NOT NULL, "
                + "B3_ALL_CNT TEXT NOT NULL, "
                + "B3_ALL_PERCENT TEXT NOT NULL, "
                + "B3_EXCEPT_CNT TEXT NOT NULL, "
                + "B3_EXCEPT_PERCENT TEXT NOT NULL, "
                + "B4_ALL_CNT TEXT NOT NULL, "
                + "B4_ALL_PERCENT TEXT NOT NULL, "
                + "B4_EXCEPT_CNT TEXT NOT NULL, "
                + "B4_EXCEPT_PERCENT TEXT NOT NULL, "
                + "B5_ALL_CNT TEXT NOT NULL, "
                + "B5_ALL_PERCENT TEXT NOT NULL, "
                + "B5_EXCEPT_CNT TEXT NOT NULL, "
                + "B5_EXCEPT_PERCENT TEXT NOT NULL, "
                + "B6_ALL_CNT TEXT NOT NULL, "
                + "B6_ALL_PERCENT TEXT NOT NULL, "
                + "B6_EXCEPT_CNT TEXT NOT NULL, "
                + "B6_EXCEPT_PERCENT TEXT NOT NULL, "
                + "L7_ALL_CNT TEXT NOT NULL, "
                + "L7_ALL_PERCENT TEXT NOT NULL, "
                + "L7_EXCEPT_CNT TEXT NOT NULL, "
                + "L7_EXCEPT_PERCENT TEXT NOT NULL )")

        // SEQ, B_NUM and CNT are INTEGER, but P_MAX, P_AVR, P_MIN and P_TEXT are TEXT, so numeric
        // work on the P_ columns needs a CAST in SQL or parsing in code.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_NUMBER_MP_INFO " + "("
                + "SEQ INTEGER NOT NULL, "
                + "B_NUM INTEGER NOT NULL, "
                + "P_MAX TEXT NOT NULL, "
                + "P_AVR TEXT NOT NULL, "
                + "P_MIN TEXT NOT NULL, "
                + "CNT INTEGER NOT NULL, "
                + "P_TEXT TEXT NOT NULL )")

        // Has the same three TEXT columns as KLT_NUMBER_MP_INFO but no SEQ, B_NUM or CNT, so its
        // rows carry nothing tying them to a ball number.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_NUMBER_MP_AVR_INFO " + "("
                + "P_MAX TEXT NOT NULL, "
                + "P_AVR TEXT NOT NULL, "
                + "P_MIN TEXT NOT NULL )")

        // All three columns are TEXT, including NUM_SUM, so sums read back from this table are
        // strings.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_NUMBER_SUM_INFO_TEXT " + "("
                + "GUBUN TEXT NOT NULL, "
                + "NUM_SUM TEXT NOT NULL, "
                + "GUBUN_TEXT TEXT NOT NULL )")

        // This table, KLT_NUMBER_SUM_FRONT_INFO and KLT_NUMBER_SUM_BACK_INFO share the identical
        // GUBUN, SUM_VALUE, CNT layout, so code that reads one can read the others by changing
        // only the table name.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_NUMBER_SUM_TOT_INFO " + "("
                + "GUBUN TEXT NOT NULL, "
                + "SUM_VALUE INTEGER NOT NULL, "
                + "CNT INTEGER NOT NULL )")

        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_NUMBER_SUM_FRONT_INFO " + "("
                + "GUBUN TEXT NOT NULL, "
                + "SUM_VALUE INTEGER NOT NULL, "
                + "CNT INTEGER NOT NULL )")

        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_NUMBER_SUM_BACK_INFO " + "("
                + "GUBUN TEXT NOT NULL, "
                + "SUM_VALUE INTEGER NOT NULL, "
                + "CNT INTEGER NOT NULL )")

        // AVR_VALUE has INTEGER affinity, unlike the TEXT P_AVR columns above.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_NUMBER_SUM_AVR_INFO " + "("
                + "GUBUN TEXT NOT NULL, "
                + "AVR_VALUE INTEGER NOT NULL )")
        // FREQ_SIMPLE
        // B_TYPE               -- 구분
        // BALL_NUM             -- 볼 번호
        // CNT                  -- 번호별 개수
        // B_PERCENT            -- 번호별 개수 %

        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_FREQUENCY_SIMPLE " + "("
                + "B_TYPE TEXT NOT NULL, "
                + "BALL_NUM INTEGER NOT NULL, "
                + "CNT INTEGER NOT NULL, "
                + "B_PERCENT TEXT NOT NULL )")

        // SELECT ITEM
        // DT                   -- 입력 날짜
        // B1                   -- 선택 숫자 1
        // B2                   -- 선택 숫자 2
        // B3                   -- 선택 숫자 3
        // B4                   -- 선택 숫자 4
        // B5                   -- 선택 숫자 5
        // B6                   -- 선택 숫자 6

        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_SELECTED_NUMBER " + "("
                + "DT TEXT NOT NULL, "
                + "B1 INTEGER NOT NULL, "
                + "B2 INTEGER NOT NULL, "
                + "B3 INTEGER NOT NULL, "
                + "B4 INTEGER NOT NULL, "
                + "B5 INTEGER NOT NULL, "
                + "B6 INTEGER NOT NULL )")

        // Holds only NUM and SORTITION_DATE, the same two leading columns as KLT_DATA and
        // KLT_LOTTO_DATA. Queries must spell the table name KLT_SOTITION_INFO exactly as it is
        // created here.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_SOTITION_INFO " + "("
                + "NUM INTEGER NOT NULL, "
                + "SORTITION_DATE TEXT NOT NULL )")

        // Has the first 22 columns of KLT_DATA (round, date, seven balls and prize figures)
        // without the 28 per-ball count and percent columns, and all of them are NOT NULL.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_LOTTO_DATA " + "("
                + "NUM INTEGER NOT NULL, "
                + "SORTITION_DATE TEXT NOT NULL, "
                + "B1 INTEGER NOT NULL, "
                + "B2 INTEGER NOT NULL, "
                + "B3 INTEGER NOT NULL, "
                + "B4 INTEGER NOT NULL, "
                + "B5 INTEGER NOT NULL, "
                + "B6 INTEGER NOT NULL, "
                + "L7 INTEGER NOT NULL, "
                + "NO1_PEOPLE TEXT NOT NULL, "
                + "NO1_PRICE TEXT NOT NULL, "
                + "NO2_PEOPLE TEXT NOT NULL, "
                + "NO2_PRICE TEXT NOT NULL, "
                + "NO3_PEOPLE TEXT NOT NULL, "
                + "NO3_PRICE TEXT NOT NULL, "
                + "NO4_PEOPLE TEXT NOT NULL, "
                + "NO4_PRICE TEXT NOT NULL, "
                + "NO5_PEOPLE TEXT NOT NULL, "
                + "NO5_PRICE TEXT NOT NULL, "
                + "NO1_AUTO TEXT NOT NULL, "
                + "NO1_MANUAL TEXT NOT NULL, "
                + "NO1_HALF TEXT NOT NULL )")

        // LottoReappearInfo
        // NUM 					회차
        // S_CNT 				구간
        // GUBUN 				구분
        // B_NUM 				볼넘버
        // TOT 					비교한 회차 전부 속한 수
        // SIMPLE_P				간편 확률
        // RE				    다음회차 동일번호 속해있는 수
        // RE_PERCENT			다음회차 동일번호 속해있는 %

        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_REAPPEAR_INFO " + "("
                + "NUM INTEGER NOT NULL, "
                + "S_CNT INTEGER NOT NULL, "
                + "GUBUN TEXT NOT NULL, "
                + "B_NUM INTEGER NOT NULL, "
                + "TOT INTEGER NOT NULL, "
                + "SIMPLE_P TEXT NOT NULL, "
                + "RE INTEGER NOT NULL, "
                + "RE_PERCENT TEXT NOT NULL )")

        // Has a single NUM column and no other data.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_SORT_TB " + "("
                + "NUM INTEGER NOT NULL )")

        // Three TEXT columns, and nothing here limits how many rows the table holds.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_ADVERTISEMENT " + "("
                + "AD1PERCENT TEXT NOT NULL ,"
                + "AD2PERCENT TEXT NOT NULL, "
                + "AD3PERCENT TEXT NOT NULL )")

        // Holds NUM plus the seven ball columns B1–B6 and L7, all INTEGER and NOT NULL.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_RESULT_NUM_DATA " + "("
                + "NUM INTEGER NOT NULL, "
                + "B1 INTEGER NOT NULL, "
                + "B2 INTEGER NOT NULL, "
                + "B3 INTEGER NOT NULL, "
                + "B4 INTEGER NOT NULL, "
                + "B5 INTEGER NOT NULL, "
                + "B6 INTEGER NOT NULL, "
                + "L7 INTEGER NOT NULL )")

        // Each ball column is paired with a TEXT _HIT_YNL column. BUY_RESULT and BUY_RESULT_PRIZE
        // are the only nullable columns in any table here, so a row can be inserted without them,
        // but the other 13 columns must be given.
        db?.execSQL("CREATE TABLE IF NOT EXISTS KLT_LOTTO_BUY_INFO " + "("
                + "NUM INTEGER NOT NULL, "
                + "B1 INTEGER NOT NULL, "
                + "B1_HIT_YNL TEXT NOT NULL, "
                + "B2 INTEGER NOT NULL, "
                + "B2_HIT_YNL TEXT NOT NULL, "
                + "B3 INTEGER NOT NULL, "
                + "B3_HIT_YNL TEXT NOT NULL, "
                + "B4 INTEGER NOT NULL, "
                + "B4_HIT_YNL TEXT NOT NULL, "
                + "B5 INTEGER NOT NULL, "
                + "B5_HIT_YNL TEXT NOT NULL, "
                + "B6 INTEGER NOT NULL, "
                + "B6_HIT_YNL TEXT NOT NULL, "
                + "BUY_RESULT TEXT NULL, "
                + "BUY_RESULT_PRIZE TEXT NULL )")

    }
}
