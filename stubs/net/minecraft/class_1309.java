/*
 * The game works out climbing from the blocks around the entity; here the host just sets a field.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the game's LivingEntity. */
public class class_1309 extends class_1297 {
    public boolean climbing, fallFlying, blocking;
    public class_1799 mainHand = new class_1799(new class_1792());
    public final Set<class_1294> effects = new HashSet<>();
    public final Map<class_5134, Double> attributes = new HashMap<>();

    public boolean method_6101() { return climbing; }
    public boolean method_6128() { return fallFlying; }
    public boolean method_6039() { return blocking; }
    public boolean method_6059(class_1294 effect) { return effects.contains(effect); }
    public class_1799 method_6047() { return mainHand; }
    public double method_45325(class_5134 attribute) { return attributes.getOrDefault(attribute, 0.0); }
}
