/*
 * Close handler for an xl3 target. It calls I() on n() when present, then calls J() on the G()
 * overlay or else on the N() one, and logs if neither exists.
 */
package unnamed;

import java.util.Map;

public final class OverlayCloseHandler implements cx2 {
   @Override
   public final void a(Object target, Map params) {
      xl3 view = (xl3)target;
      if (view.n() != null) {
         view.n().I();
      }

      q68 overlay = view.G();
      if (overlay != null) {
         overlay.J();
      } else {
         overlay = view.N();
         if (overlay != null) {
            overlay.J();
         } else {
            s68.g("A GMSG tried to close something that wasn't an overlay.");
         }
      }
   }
}
