package app.builtins;

public final class FallbackBuiltIns extends kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns {
    public static final FallbackBuiltIns instance;
    public static final Companion companion = new Companion(null);

    static {
        // Built once in the static initializer; createBuiltInsModule(true) runs before the instance is published to
        // other code.
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(new kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager("FallbackBuiltIns"));
        fallbackBuiltIns.createBuiltInsModule(true);
        instance = fallbackBuiltIns;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    /** The Kotlin companion the static fields hang from; it holds nothing of its own. */
    public static final class Companion {
        Companion(Object marker) {
        }
    }

    public FallbackBuiltIns(kotlin.reflect.jvm.internal.impl.storage.StorageManager storageManager) {
        super(storageManager);
    }
}
