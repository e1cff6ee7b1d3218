/*
 * Creates a new RequestHelper on each get, from the context of contextProvider, which must be a
 * ContextProvider or the cast fails, and the config from configProvider.
 */
package unnamed;

/**
 * A factory for {@link RequestHelper} objects.
 */
public final class RequestHelperFactory implements InstanceFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider configProvider;

    public RequestHelperFactory(InstanceProvider contextProvider, InstanceProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new RequestHelper(((ContextProvider) this.contextProvider).getContext(), (RequestHelperConfig) this.configProvider.get());
    }
}
