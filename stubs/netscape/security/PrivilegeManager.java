/*
 * Stand-in for the privilege service of the web browser that hosted the applet, which no package
 * registry serves. Outside a browser the privilege is the Java runtime's own: the installed
 * SecurityManager, if any, is asked for the matching permission; with none installed it is granted.
 */
package netscape.security;

import java.awt.AWTPermission;
import java.security.AllPermission;
import java.security.Permission;

public class PrivilegeManager
{
	/**
	 * Grants theTarget ("UniversalSystemClipboardAccess" or "UniversalPrintJobAccess") or throws
	 * ForbiddenTargetException when the runtime refuses it.
	 */
	public static void enablePrivilege(String theTarget)
	{
		SecurityManager aSecurityManager = System.getSecurityManager();
		if (aSecurityManager == null)
			return;
		Permission aPermission = new AllPermission();
		if (theTarget.equals("UniversalSystemClipboardAccess"))
			aPermission = new AWTPermission("accessClipboard");
		else if (theTarget.equals("UniversalPrintJobAccess"))
			aPermission = new RuntimePermission("queuePrintJob");
		try
		{
			aSecurityManager.checkPermission(aPermission);
		}
		catch (SecurityException e)
		{
			throw new ForbiddenTargetException(theTarget);
		}
	}
}
