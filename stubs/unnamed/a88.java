// Stand-in for the obfuscated media renderer interface (not served by any registry):
// the renderer methods BaseRenderer overrides, with its signatures.
package unnamed;

import java.io.IOException;

public interface a88 {
    p58 C1();

    d88 D1();

    is8 G1();

    void a();

    void b() throws IOException;

    void c(int messageType, Object message) throws ny7;

    void e(int index, yg8 configuration, fl5 holder);

    boolean h();

    void i();

    boolean j();

    int l();

    void m();

    void n(h32[] formats, is8 stream, long startPositionUs, long offsetUs, cq8 mediaPeriodId) throws ny7;

    void p(long positionUs) throws ny7;

    void q(la4 parameters);

    void r();

    void s(f88 playerId, h32[] formats, is8 stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, cq8 mediaPeriodId) throws ny7;

    void u(float currentSpeed, float targetSpeed);

    void v();

    void w() throws ny7;

    long x();

    void y();
}
