/*
 * Immutable name and integer pair used as a ValueKey, exposing both through getName and getValue.
 */
package unnamed;

public final class ClientKey extends ValueKey {
    public final int value;
    public final String name;

    public ClientKey(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Equal only to another ClientKey whose name and value both match under ObjectsHelper.equal;
     * null or any other type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof ClientKey) {
                ClientKey other = (ClientKey) obj;
                if (ObjectsHelper.equal(this.name, other.name)) {
                    if (ObjectsHelper.equal(this.value, other.value)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
