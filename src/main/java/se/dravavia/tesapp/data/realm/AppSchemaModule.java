/*
 * Declares the Realm schema for SessionUser, FirmwareVersion and StoredFeature, plus the schema
 * version number and a migration for that schema. RealmFactory opens app.realm with SCHEMA_VERSION
 * and this module. The migration applies upgrade steps from oldVersion upward and then checks that
 * it arrived exactly at newVersion.
 */
package se.dravavia.tesapp.data.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.annotations.RealmModule;

import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.StoredFeature;

@RealmModule(classes = {
        SessionUser.class,
        FirmwareVersion.class,
        StoredFeature.class
})
public class AppSchemaModule {

    // Passed to the app.realm configuration as its schema version.
    public static final int SCHEMA_VERSION = 3;

    public static class Migration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

            // A file already at or past the current version needs no steps.
            if (oldVersion >= SCHEMA_VERSION) {
                throw new RuntimeException("Seems like someone migrated this without bumping the SCHEMA_VERSION");
            }

            RealmSchema schema = realm.getSchema();

            // Upgrade from version 1 adds the StoredFeature class and two list fields on
            // SessionUser, then moves oldVersion on by one so a later step or the final check sees
            // version 2.
            if (oldVersion == 1) {

                RealmObjectSchema storedFeatureSchema = schema.create("StoredFeature");
                storedFeatureSchema.addField("StoredFeature", String.class, FieldAttribute.PRIMARY_KEY);

                schema.get("SessionUser").addRealmListField("enabledFeatures", storedFeatureSchema);
                schema.get("SessionUser").addRealmListField("disabledFeatures", storedFeatureSchema);

                oldVersion++;
            }

            // Each step above must advance oldVersion, so leftover distance means a step is
            // missing; for example, old 1 and new 2 reaches 2 and passes.
            if (oldVersion != newVersion) {
                throw new RuntimeException("Some weird migration going on, old version should match new version after migration");
            }
        }
    }

}
