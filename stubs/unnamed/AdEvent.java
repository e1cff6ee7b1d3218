// Stand-in for a Google Mobile Ads internal ad event (not served by any registry): a marker, no members are used.
package unnamed;

public class AdEvent {
}
