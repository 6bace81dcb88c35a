/*
 * Stand-in for the browser's privilege service (see PrivilegeManager): thrown when a privilege is
 * refused.
 */
package netscape.security;

public class ForbiddenTargetException extends RuntimeException
{
	public ForbiddenTargetException(String theTarget)
	{
		super(theTarget);
	}
}
