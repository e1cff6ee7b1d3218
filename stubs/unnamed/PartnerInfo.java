// Stand-in for the bundled OMID partner info (not served by any registry): keeps the name and version.
package unnamed;

public final class PartnerInfo {
    public final String name;
    public final String version;

    private PartnerInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Takes null or empty values, unlike OMID's Partner.createPartner, which throws.
     */
    public static PartnerInfo create(String name, String version) {
        return new PartnerInfo(name, version);
    }
}
