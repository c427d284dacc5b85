/*
 * Engine stand-in: the C++ engine, which is not rebuilt, receives SdkManager's native calls.
 * Registered in robolectric.properties; prints each call and keeps it for tests to read.
 */
package engine;

import com.braratra.TD.sdk.SdkManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(SdkManager.class)
public class ShadowSdkManager {
	public static final List<int[]> smsResults = new ArrayList<int[]>();
	public static int exitGameCalls;

	@Implementation
	protected static void GetSmsResult(int planId, int resultCode) {
		System.out.println("engine: GetSmsResult(" + planId + ", " + resultCode + ")");
		smsResults.add(new int[] { planId, resultCode });
	}

	@Implementation
	protected static void exitGameCallBack() {
		System.out.println("engine: exitGameCallBack()");
		exitGameCalls++;
	}
}
