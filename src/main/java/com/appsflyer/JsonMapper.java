package com.appsflyer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * The JSON object mapper the callers share: Gson, naming each field by its project annotation
 * (S78v43t_jewelhunter.JsonName, json.JsonField, annotation.JsonKey), or by its own name where that is absent or "".
 */
public class JsonMapper {

    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(JsonMapper::nameOf).create();

    public static Gson gson() {
        return GSON;
    }

    private static String nameOf(Field field) {
        String name = null;
        if (field.isAnnotationPresent(S78v43t_jewelhunter.JsonName.class)) {
            name = field.getAnnotation(S78v43t_jewelhunter.JsonName.class).value();
        } else if (field.isAnnotationPresent(json.JsonField.class)) {
            name = field.getAnnotation(json.JsonField.class).value();
        } else if (field.isAnnotationPresent(annotation.JsonKey.class)) {
            name = field.getAnnotation(annotation.JsonKey.class).value();
        }
        return name == null || name.isEmpty() ? field.getName() : name;
    }
}
