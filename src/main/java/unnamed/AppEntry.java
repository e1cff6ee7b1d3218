package unnamed;

/**
 * One installed app as the list shows it and the database caches it. Compared by identity, so
 * checked sets and removeAll work on the very objects of the current load.
 */
public class AppEntry {
    /**
     * Key of the cache row and of the map that loadAll returns.
     */
    public String packageName;
    public String label;
    public String versionName;
    /**
     * Size of the apk in whole KB, as a decimal string.
     */
    public String size;
    /**
     * Date of the apk in MM/dd/yyyy.
     */
    public String date;
    public int versionCode;
    /**
     * Not stored in the database, so entries from loadAll always have it false.
     */
    public boolean onSdCard;
}
