package www.yishanxiang.utils;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Reads and checks mainland China resident ID numbers (18 digits, the last may be X).
 */
public class IdCardUtils {

    private static final Pattern ID18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for an 18-character number with a valid birth date and check character.
     */
    public static boolean getValidIdCard(String idCard) {
        if (idCard == null || !ID18.matcher(idCard).matches()) {
            return false;
        }
        int year = Integer.parseInt(idCard.substring(6, 10));
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31 || year < 1900 || year > Calendar.getInstance().get(Calendar.YEAR)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * Age in whole years from the birth date in the number; 0 when it cannot be read.
     */
    public static int getAgeFromIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return 0;
        }
        try {
            int year = Integer.parseInt(idCard.substring(6, 10));
            int month = Integer.parseInt(idCard.substring(10, 12));
            int day = Integer.parseInt(idCard.substring(12, 14));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int nowMonth = now.get(Calendar.MONTH) + 1;
            if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return Math.max(age, 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 1 for male, 2 for female (the 17th digit odd or even); 0 when it cannot be read.
     */
    public static int getSexFromCard(String idCard) {
        if (idCard == null || idCard.length() != 18 || !Character.isDigit(idCard.charAt(16))) {
            return 0;
        }
        return (idCard.charAt(16) - '0') % 2 == 1 ? 1 : 2;
    }

    /**
     * Keeps the first and last four characters and masks the rest.
     */
    public static String idCardMask(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard == null ? "" : idCard;
        }
        StringBuilder builder = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
