/*
 * Registers a streaming primitive wrapper and two helpers with the shared Registry when the class
 * is first loaded. The static block first builds two single-entry maps keyed by primitive class
 * from PrimitiveFactory instances, rejecting duplicate keys, and then calls register. A
 * GeneralSecurityException from register becomes an ExceptionInInitializerError, so the class
 * fails to load. register stores the wrapper under StreamingAead while holding the Registry class
 * lock, then adds the helpers only when FipsSettings.a.get() is false.
 */
package crypto.streaming;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import primitives.Registry;
import primitives.StreamingAead;

import proto.RegistryConfig;

public abstract class PrimitiveRegistry {

    static {

        // Each factory must produce a distinct primitive type.
        factories.PrimitiveFactoryBase[] primitiveFactories = new factories.PrimitiveFactoryBase[]{
                new PrimitiveFactory(0, StreamingAead.class)
        };

        HashMap hashMap = new HashMap();

        for (factories.PrimitiveFactoryBase primitiveRegistry : primitiveFactories) {
            // The key is each factory's a field. A repeated key throws before it is stored, so two
            // factories for StreamingAead in one array would fail on the second.
            if (hashMap.containsKey(primitiveRegistry.a)) {
                Class primitiveClass = primitiveRegistry.a;
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitiveClass.getCanonicalName());
            }
            Class primitiveClass = primitiveRegistry.a;
            hashMap.put(primitiveClass, primitiveRegistry);
        }
        if (primitiveFactories.length > 0) {
            Class primitiveClass = primitiveFactories[0].a;
        }
        Collections.unmodifiableMap(hashMap);


        factories.PrimitiveFactoryBase[] primitiveFactories1 = new factories.PrimitiveFactoryBase[]{
                new PrimitiveFactory(1, StreamingAead.class)
        };

        HashMap hashMap1 = new HashMap();

        for (factories.PrimitiveFactoryBase primitiveRegistry : primitiveFactories1) {
            if (hashMap1.containsKey(primitiveRegistry.a)) {
                Class primitiveClass = primitiveRegistry.a;
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitiveClass.getCanonicalName());
            }
            Class primitiveClass = primitiveRegistry.a;
            hashMap1.put(primitiveClass, primitiveRegistry);
        }
        if (primitiveFactories1.length > 0) {
            Class primitiveClass = primitiveFactories1[0].a;
        }
        Collections.unmodifiableMap(hashMap1);

        int configNameFieldNumber = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;

        try {
            // Runs once per class load. The checked exception has to be wrapped because a static
            // initializer cannot throw it.
            register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void register() throws GeneralSecurityException {
        StreamingPrimitiveWrapper streamingPrimitiveWrapper = new StreamingPrimitiveWrapper();
        Logger logger = Registry.a;
        // The check and the put both happen under the lock on Registry.class, so other code that
        // also locks it cannot run between them.
        synchronized (Registry.class) {
            Class cls = StreamingAead.class;
            ConcurrentHashMap concurrentHashMap = Registry.e;
            if (concurrentHashMap.containsKey(cls)) {
                StreamingPrimitiveWrapper streamingPrimitiveWrapper2 = (StreamingPrimitiveWrapper) concurrentHashMap.get(cls);
                // An existing entry is compared by class name. A matching name lets the put below
                // replace it, and any other name logs a warning and throws.
                if (!StreamingPrimitiveWrapper.class.getName().equals(streamingPrimitiveWrapper2.getClass().getName())) {
                    Registry.a.warning("Attempted overwrite of a registered PrimitiveWrapper for type ".concat(String.valueOf(cls)));
                    throw new GeneralSecurityException("PrimitiveWrapper for primitive (" + cls.getName() + ") is already registered to be " + StreamingPrimitiveWrapper.class.getName() + ", cannot be re-registered with " + StreamingPrimitiveWrapper.class.getName());
                }
            }
            concurrentHashMap.put(cls, streamingPrimitiveWrapper);
        }
        // When this returns true, registration stops after the wrapper, so neither
        // RegistrationHelper is added.
        if (fips.FipsSettings.a.get()) {
            return;
        }

        Registry.c(new RegistrationHelper(0));
        Registry.c(new RegistrationHelper(1));
    }
}
