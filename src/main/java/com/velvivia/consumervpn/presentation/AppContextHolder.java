/*
 * Wraps an Application; the constructor accepts it but keeps no reference.
 */
package com.velvivia.consumervpn.presentation;

import android.app.Application;

public class AppContextHolder {
	public AppContextHolder(Application applicationContext) {
	}
}
