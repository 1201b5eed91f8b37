// Stand-in for Minecraft's RegistryNamespaced.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> {

	private final Map<K, V> map = new LinkedHashMap<K, V>();

	public void func_82595_a(K key, V value) {
		map.put(key, value);
	}

	public V func_82594_a(K key) {
		return map.get(key);
	}

	public K func_177774_c(V value) {
		for (Map.Entry<K, V> e : map.entrySet()) {
			if (e.getValue() == value) {
				return e.getKey();
			}
		}
		return null;
	}

	public Set<K> func_148742_b() {
		// Returns the live key set; Minecraft's is unmodifiable.
		return map.keySet();
	}

}
