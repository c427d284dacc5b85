/*
 * Engine stand-in: the C++ engine, which is not rebuilt, receives GameJniSound's native calls.
 * Registered in robolectric.properties; prints each call and keeps it for tests to read.
 */
package engine;

import com.braratra.sound.GameJniSound;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(GameJniSound.class)
public class ShadowGameJniSound {
	public static final List<Integer> focusChanges = new ArrayList<Integer>();

	@Implementation
	protected static void handleOnWindowFocusChanged(int hasFocus) {
		System.out.println("engine: handleOnWindowFocusChanged(" + hasFocus + ")");
		focusChanges.add(hasFocus);
	}
}
