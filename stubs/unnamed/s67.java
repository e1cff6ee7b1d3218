// Stand-in for a Google Mobile Ads internal service holder (obfuscated, not served by any registry):
// J2() gives the connection the fragments call e() and W().a0(...) on.
package unnamed;

public class s67 {
    public final a connection;

    public s67(a connection) {
        this.connection = connection;
    }

    public static a J2(s67 holder) {
        return holder.connection;
    }

    public interface a {
        void e();

        b W();
    }

    public interface b {
        Object a0(String first, String second, String third);
    }
}
