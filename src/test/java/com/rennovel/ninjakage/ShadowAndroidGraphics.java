/* Test-side stand-in for the device's EGL: a Robolectric shadow of libGDX's AndroidGraphics. */
package com.rennovel.ninjakage;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no EGL, so the GL 2.0 check passes and no extension is offered. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		// Always true, so start-up does not stop for want of GL ES 2.0.
		return true;
	}

	@Implementation
	public boolean supportsExtension(String extension) {
		// No extension is ever reported as supported.
		return false;
	}
}
