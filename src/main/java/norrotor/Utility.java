package norrotor;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Class to convert number formats based on
 * locale information
 *
 */
public class Utility {

    /**
     * The pattern gives one or two fraction digits, e.g. 250 shows as "250.0" and 1.234 as "1.23".
     * Symbols follow the default locale. These shared formatters are not synchronized.
     */
    public static DecimalFormat itsDf = new DecimalFormat("#0.0#");
    public static NumberFormat itsNumFormat = NumberFormat.getInstance();

    /**
     * Convert a float to a locale dependent string
     *
     * @param theValue float to convert
     * @return String float converted to display with one or two digits
     * right of the decimal point
     */
    static public String toLocaleStr(float theValue) {

        return itsDf.format(theValue);

    }

    /**
     * Numbers use the default locale NumberFormat; other objects use toString, so a null argument
     * throws NullPointerException.
     */
    static public String toLocaleStr(Object theObj) {

        String aFormatStr = "";

        if(theObj instanceof Number) {

            aFormatStr = itsNumFormat.format(theObj);

        } else {

            aFormatStr = theObj.toString();

        }

        return aFormatStr;
    }

    /**
     * Convert a double to a locale dependent string
     *
     * @param theValue double to convert
     * @return String double converted to display with one or two digits
     * right of the decimal point
     */
    static public String toLocaleStr(double theValue) {

        return itsDf.format(theValue);

    }

}
