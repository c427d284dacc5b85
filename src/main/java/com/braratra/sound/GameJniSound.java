/*
 * Declares one static native method whose implementation lives outside Java.
 */
package com.braratra.sound;

public class GameJniSound {
	
	/**
	 * Calling it throws UnsatisfiedLinkError unless its native library is loaded.
	 */
	public static native void handleOnWindowFocusChanged(int hasFocus);

}
