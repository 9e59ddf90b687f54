// In-memory stand-in for ObjectBox, used on Arm where objectbox-linux has no native library.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model as plain text, one line per call, so the bytes list every entity and property
 * with its id and uid.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    private void line(String key, Object value) {
        model.append(key).append(' ').append(value).append('\n');
    }

    public EntityBuilder entity(String name) {
        line("entity", name);
        return new EntityBuilder();
    }

    public void lastEntityId(int id, long uid) {
        line("lastEntityId", id + ":" + uid);
    }

    public void lastIndexId(int id, long uid) {
        line("lastIndexId", id + ":" + uid);
    }

    public void lastRelationId(int id, long uid) {
        line("lastRelationId", id + ":" + uid);
    }

    /**
     * Returns UTF-8 text here; ObjectBox's builder returns a FlatBuffers-encoded model.
     */
    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            line(" id", id + ":" + uid);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            line(" lastPropertyId", id + ":" + uid);
            return this;
        }

        public EntityBuilder flags(int flags) {
            line(" flags", flags);
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            line(" property", name + " " + type);
            return new PropertyBuilder();
        }

        public void entityDone() {
            line("entityDone", "");
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            line("  id", id + ":" + uid);
            return this;
        }

        public PropertyBuilder flags(int flags) {
            line("  flags", flags);
            return this;
        }
    }
}
