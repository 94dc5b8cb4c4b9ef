/*
 * Gives each named property a distinct int id, from 0 to 27 with no gaps or repeats, so code can
 * refer to a property by a small constant instead of by its name.
 */
package txkj.support;

public class BR {
  /**
   * Holds id 0, the lowest value here; every other constant is positive.
   */
  public static final int _all = 0;

  public static final int container = 1;

  public static final int date = 2;

  public static final int realDescriptionTime = 3;

  public static final int lineStationMap = 4;

  public static final int realDescription = 5;

  public static final int busLine = 6;

  public static final int weather = 7;

  public static final int busErrorHandler = 8;

  public static final int isBus1 = 9;

  public static final int isRealDescriptionTime3 = 10;

  public static final int isBus3 = 11;

  public static final int isBus2 = 12;

  public static final int bean = 13;

  public static final int isRealDescriptionTime2 = 14;

  public static final int dataBean = 15;

  public static final int adapter = 16;

  public static final int realDescription2 = 17;

  public static final int realDescription3 = 18;

  public static final int isRealDescriptionTime = 19;

  public static final int busStationLine = 20;

  public static final int realDescriptionTime3 = 21;

  public static final int ads = 22;

  public static final int stationBean = 23;

  public static final int busLineStation = 24;

  public static final int favList = 25;

  public static final int eventHandler = 26;

  /**
   * This is the highest id, so the set holds 28 values; a new constant needs 28 to stay unique.
   */
  public static final int realDescriptionTime2 = 27;
}
