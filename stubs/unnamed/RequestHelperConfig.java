// Stand-in for Google Mobile Ads' internal request helper config (not served by any registry): no members are used.
package unnamed;

public class RequestHelperConfig {
}
