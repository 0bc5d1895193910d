// Stand-in for the membership / billing service: oOOoOOO(context) tells whether the user is a
// member (VIP). Nobody has paid here: false, unless a test's own setMemberForTests call sets it.
package unnamed;

import android.content.Context;

public class rh {
    private static boolean sMember = false;

    public static boolean oOOoOOO(Context context) {
        return sMember;
    }

    /** For tests only. */
    public static void setMemberForTests(boolean member) {
        sMember = member;
    }
}
