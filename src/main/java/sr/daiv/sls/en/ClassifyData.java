/*
 * Static category tables: classifyOffsets, which DetailActivity indexes by list position, the
 * classifyStarts values they are grouped under, and that grouping as JSON.
 */
package sr.daiv.sls.en;

public class ClassifyData {
    /**
     * Placeholder for the app key that MainActivity hands to the interstitial ad stand-in.
     */
    public static String token = "YOUR_APP_KEY";
    public static final int[] classifyOffsets={2,8,27,35,45,53,103,170,289,374,399,421,435,463,538,544,570,600,726,733,744,854,866,896,915,922,942,960,1029,1048,1071,1085,1107,1139};
    public static int[] classifyStarts={1,52,398,537,725,921,1028};
    /**
     * Each key is a classifyStarts value, mapped to the classifyOffsets entries that lie between
     * it and the next start.
     */
    public static String classifyJson="{\"1\":[ 2, 8, 27, 35, 45],\"52\":[53, 103, 170, 289, 374],\"398\":[399, 421, 435, 463],\"537\":[538, 544, 570, 600],\"725\":[726, 733, 744, 854, 866, 896, 915],\"921\":[ 922, 942, 960],\"1028\":[1029, 1048, 1071, 1085, 1107, 1139]}";
    public static boolean loaded=false;
}
