// Stand-in for the ad SDK's switch (com.xm.ark): oooo00o() tells whether ads are switched off.
// Ads are on here; the ad stand-in (AdWorker) answers with no fill.
package unnamed;

public class sh {
    public static boolean oooo00o() {
        return false;
    }
}
