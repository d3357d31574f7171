package com.ralvalor.travel.bean;

import a.w.y;

import com.google.flatbuffers.FlatBufferBuilder;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import java.nio.Buffer;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Both _ instances go in, matching the two entities getModel writes; a new entity needs
        // its own line here.
        builder.e.add(OutdoorBannerBean_.__INSTANCE);
        builder.e.add(UserInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These equal OutdoorBannerBean's entity id 2 and uid, and are read back below as
        // lastEntityId; they track the highest entity id.
        modelBuilder.c = 2;
        modelBuilder.d = 8061697708196749373L;
        // Zero here, read back below as lastIndexId and lastRelationId.
        modelBuilder.e = 0;
        modelBuilder.f = 0L;
        modelBuilder.g = 0;
        modelBuilder.h = 0L;
        buildEntityOutdoorBannerBean(modelBuilder);
        buildEntityUserInfo(modelBuilder);

        // write the model table and finish the buffer
        int nameOffset = modelBuilder.a_4.createString("default");
        // FlatBuffers needs strings and vectors written before the table that points to them, so
        // the name and the entity list come first.
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        modelBuilder.a_4.q(8);
        modelBuilder.a_4.e(1, nameOffset, 0);
        modelBuilder.a_4.b(0, 2, 0);
        modelBuilder.a_4.addLong(2, 1L, 0L);
        modelBuilder.a_4.e(3, entitiesOffset, 0);
        Integer lastEntityId = modelBuilder.c;
        // All three were set to non-null values at the top of this method, so slots 4, 5 and 7 are
        // written.
        if (lastEntityId != null) {
            int idUidOffset = y.r(modelBuilder.a_4, lastEntityId.intValue(), modelBuilder.d);
            modelBuilder.a_4.g(4, idUidOffset, 0);
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            int idUidOffset = y.r(modelBuilder.a_4, lastIndexId.intValue(), modelBuilder.f);
            modelBuilder.a_4.g(5, idUidOffset, 0);
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            int idUidOffset = y.r(modelBuilder.a_4, lastRelationId.intValue(), modelBuilder.h);
            // Slot 6 is left unset.
            modelBuilder.a_4.g(7, idUidOffset, 0);
        }
        int modelOffset = modelBuilder.a_4.i();
        FlatBufferBuilder flatBufferBuilder = modelBuilder.a_4;
        flatBufferBuilder.n(flatBufferBuilder.c, 4);
        flatBufferBuilder.d(modelOffset);
        ((Buffer) flatBufferBuilder.a).position(flatBufferBuilder.b);
        flatBufferBuilder.g = true;
        // sizedByteArray copies from the buffer's current position to its end, which is why the
        // position is moved just before.
        return modelBuilder.a_4.sizedByteArray();
    }

    private static void buildEntityOutdoorBannerBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.new EntityBuilder("OutdoorBannerBean");
        entityBuilder.b();
        // Entity id 2 matches __ENTITY_ID in OutdoorBannerBean_ and the top-level values set in
        // getModel.
        entityBuilder.d = 2;
        entityBuilder.e = 8061697708196749373L;
        entityBuilder.b();
        // 6 and this uid repeat jumpValue's id and uid, the highest property; keep them equal to
        // the highest property when adding one.
        entityBuilder.g = 6;
        entityBuilder.h = 6661292334792703396L;
        entityBuilder.f = 1;
        // Property ids 1 to 6 must match the ids in OutdoorBannerBean_ and its cursor.
        ModelBuilder.PropertyBuilder storeIdProperty = entityBuilder.property("storeId", 6);
        storeIdProperty.b(1, 5663699135779421740L);
        storeIdProperty.a();
        storeIdProperty.f = 1;
        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 5);
        idProperty.b(2, 9220396984220549608L);
        idProperty.a();
        idProperty.f = 4;
        entityBuilder.property("cover", 9 /* String */).b(3, 3861870329169080152L);
        entityBuilder.property("title", 9 /* String */).b(4, 2886553318536740832L);
        ModelBuilder.PropertyBuilder typeProperty = entityBuilder.property("type", 5);
        typeProperty.b(5, 4342718434611005371L);
        typeProperty.a();
        typeProperty.f = 4;
        entityBuilder.property("jumpValue", 9 /* String */).b(6, 6661292334792703396L);
        entityBuilder.c();
    }

    private static void buildEntityUserInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.new EntityBuilder("UserInfo");
        entityBuilder.b();
        // Entity id 1; its uid is not the one recorded at model level, since 2 is the higher id.
        entityBuilder.d = 1;
        entityBuilder.e = 6624692182927853251L;
        entityBuilder.b();
        // 14 and this uid repeat terminalId's id and uid, the highest property of this entity.
        entityBuilder.g = 14;
        entityBuilder.h = 8696894349827896318L;
        entityBuilder.f = 1;
        ModelBuilder.PropertyBuilder storeIdProperty = entityBuilder.property("storeId", 6);
        storeIdProperty.b(1, 5685747792068275558L);
        storeIdProperty.a();
        storeIdProperty.f = 1;
        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 5);
        idProperty.b(2, 7034009235677509472L);
        idProperty.a();
        idProperty.f = 4;
        entityBuilder.property("userName", 9 /* String */).b(3, 5686026990186227524L);
        entityBuilder.property("avatar", 9 /* String */).b(4, 3728061644987156449L);
        ModelBuilder.PropertyBuilder sportNumProperty = entityBuilder.property("sportNum", 5);
        sportNumProperty.b(5, 7506227705184646911L);
        sportNumProperty.a();
        sportNumProperty.f = 4;
        ModelBuilder.PropertyBuilder collectNumProperty = entityBuilder.property("collectNum", 5);
        collectNumProperty.b(6, 5009355051121840933L);
        collectNumProperty.a();
        collectNumProperty.f = 4;
        entityBuilder.property("mobile", 9 /* String */).b(7, 8435155615303763117L);
        entityBuilder.property("token", 9 /* String */).b(8, 6884925503520979986L);
        ModelBuilder.PropertyBuilder birthdayProperty = entityBuilder.property("birthday", 6);
        birthdayProperty.b(9, 1227850108851152995L);
        birthdayProperty.a();
        birthdayProperty.f = 4;
        ModelBuilder.PropertyBuilder genderProperty = entityBuilder.property("gender", 5);
        genderProperty.b(10, 4661824450349816119L);
        genderProperty.a();
        genderProperty.f = 4;
        ModelBuilder.PropertyBuilder bodyWeightProperty = entityBuilder.property("bodyWeight", 5);
        bodyWeightProperty.b(11, 6565807539421705633L);
        bodyWeightProperty.a();
        bodyWeightProperty.f = 4;
        ModelBuilder.PropertyBuilder heightProperty = entityBuilder.property("height", 5);
        heightProperty.b(12, 947020917522905801L);
        heightProperty.a();
        heightProperty.f = 4;
        ModelBuilder.PropertyBuilder isFirstLoginProperty = entityBuilder.property("isFirstLogin", 5);
        isFirstLoginProperty.b(13, 7812280313238022783L);
        isFirstLoginProperty.a();
        isFirstLoginProperty.f = 4;
        ModelBuilder.PropertyBuilder terminalIdProperty = entityBuilder.property("terminalId", 6);
        terminalIdProperty.b(14, 8696894349827896318L);
        terminalIdProperty.a();
        terminalIdProperty.f = 4;
        entityBuilder.c();
    }

}
