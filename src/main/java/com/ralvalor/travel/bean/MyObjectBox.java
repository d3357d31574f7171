/*
 * Builds the ObjectBox schema for OutdoorBannerBean and UserInfo and returns a store builder that
 * knows both entities. builder() first serializes the model through getModel(). getModel() records
 * the last entity, index and relation ids, then has each buildEntity method declare its entity's
 * properties, ids and flags. builder() then registers each entity's info object. The entity and
 * property ids written here agree with those in OutdoorBannerBean_, so changing one side means
 * changing the other.
 */
package com.ralvalor.travel.bean;

import a.w.y;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import java.nio.Buffer;

public class MyObjectBox {

    /**
     * Registers both entity info objects so the finished store can open a box for each entity.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(OutdoorBannerBean_.__INSTANCE);
        builder.entity(UserInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 2 with this uid belongs to OutdoorBannerBean, the highest entity id declared
        // below; UserInfo uses id 1. The two zero pairs that follow record that the model has no
        // indexes and no relations.
        modelBuilder.lastEntityId(2, 8061697708196749373L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityOutdoorBannerBean(modelBuilder);
        buildEntityUserInfo(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityOutdoorBannerBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OutdoorBannerBean");
        // Entity id 2 matches __ENTITY_ID in OutdoorBannerBean_. lastPropertyId repeats the id and
        // uid of jumpValue, the sixth and last property.
        entityBuilder.id(2, 8061697708196749373L);
        entityBuilder.lastPropertyId(6, 6661292334792703396L);
        entityBuilder.flags(1);
        // Only storeId gets flag 1, and it is the id property. The int properties id and type
        // carry flag 4, while the String properties set no flags. Property ids 1 to 6 follow the
        // field order and equal the second number of each Property in OutdoorBannerBean_.
        ModelBuilder.PropertyBuilder storeIdProperty = entityBuilder.property("storeId", 6);
        storeIdProperty.id(1, 5663699135779421740L).flags(1);
        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 5);
        idProperty.id(2, 9220396984220549608L).flags(4);
        entityBuilder.property("cover", 9 /* String */).id(3, 3861870329169080152L);
        entityBuilder.property("title", 9 /* String */).id(4, 2886553318536740832L);
        ModelBuilder.PropertyBuilder typeProperty = entityBuilder.property("type", 5);
        typeProperty.id(5, 4342718434611005371L).flags(4);
        entityBuilder.property("jumpValue", 9 /* String */).id(6, 6661292334792703396L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfo");
        // UserInfo takes entity id 1. Its lastPropertyId repeats the pair of terminalId, property
        // 14, which is the last one declared.
        entityBuilder.id(1, 6624692182927853251L);
        entityBuilder.lastPropertyId(14, 8696894349827896318L);
        entityBuilder.flags(1);
        // As in the banner entity, storeId is the only property with flag 1. Every other numeric
        // property, from id through terminalId, carries flag 4, and the String ones carry none.
        ModelBuilder.PropertyBuilder storeIdProperty = entityBuilder.property("storeId", 6);
        storeIdProperty.id(1, 5685747792068275558L).flags(1);
        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 5);
        idProperty.id(2, 7034009235677509472L).flags(4);
        entityBuilder.property("userName", 9 /* String */).id(3, 5686026990186227524L);
        entityBuilder.property("avatar", 9 /* String */).id(4, 3728061644987156449L);
        ModelBuilder.PropertyBuilder sportNumProperty = entityBuilder.property("sportNum", 5);
        sportNumProperty.id(5, 7506227705184646911L).flags(4);
        ModelBuilder.PropertyBuilder collectNumProperty = entityBuilder.property("collectNum", 5);
        collectNumProperty.id(6, 5009355051121840933L).flags(4);
        entityBuilder.property("mobile", 9 /* String */).id(7, 8435155615303763117L);
        entityBuilder.property("token", 9 /* String */).id(8, 6884925503520979986L);
        ModelBuilder.PropertyBuilder birthdayProperty = entityBuilder.property("birthday", 6);
        birthdayProperty.id(9, 1227850108851152995L).flags(4);
        ModelBuilder.PropertyBuilder genderProperty = entityBuilder.property("gender", 5);
        genderProperty.id(10, 4661824450349816119L).flags(4);
        ModelBuilder.PropertyBuilder bodyWeightProperty = entityBuilder.property("bodyWeight", 5);
        bodyWeightProperty.id(11, 6565807539421705633L).flags(4);
        ModelBuilder.PropertyBuilder heightProperty = entityBuilder.property("height", 5);
        heightProperty.id(12, 947020917522905801L).flags(4);
        ModelBuilder.PropertyBuilder isFirstLoginProperty = entityBuilder.property("isFirstLogin", 5);
        isFirstLoginProperty.id(13, 7812280313238022783L).flags(4);
        ModelBuilder.PropertyBuilder terminalIdProperty = entityBuilder.property("terminalId", 6);
        terminalIdProperty.id(14, 8696894349827896318L).flags(4);
        entityBuilder.entityDone();
    }

}
