package com.dratalio.locku.base.beans.responsebean;

/**
 * A ranked user's level: its icon and number (0 = none).
 */
public class LevelData {
    public String LevelIcon;
    public int myLevel;
}
