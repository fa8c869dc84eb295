/*
 * Callback that receives the button pressed in the logout dialog.
 */
package com.velvivia.consumervpn.presentation.logout;

public interface LogoutChoiceListener {
	void onChoice(int choice);
}
