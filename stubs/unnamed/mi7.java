// Stand-in for the obfuscated protobuf-lite method-to-invoke enum (not served by any registry):
// the seven constants in the order l1.e0 switches on their ordinals.
package unnamed;

public enum mi7 {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
