package norrotor.primergui;

/**
 * Marks the classes that show the program's messages to the user.
 */
public interface I_NorroTorMessages
{
}//end of I_NorroTorMessages
