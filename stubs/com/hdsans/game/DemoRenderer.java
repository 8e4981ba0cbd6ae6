// Stand-in for the engine's renderer; the engine sets m_state while it runs the game.
package com.hdsans.game;

public class DemoRenderer {
    public enum eState { Process }

    public static eState m_state;
}
