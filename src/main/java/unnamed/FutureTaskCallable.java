/*
 * Callable that resolves the service through s67.J2, calls e() on the result, then returns W().a0
 * applied to the three stored strings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FutureTaskCallable implements Callable {
    public final s67 service;
    public final String first;
    public final String second;
    public final String third;
    
    public FutureTaskCallable(final s67 service, final String first, final String second, final String third) {
        this.service = service;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        // e() runs before the lookup, and J2 is called separately for each step.
        s67.J2(this.service).e();
        return s67.J2(this.service).W().a0(this.first, this.second, this.third);
    }
}
