package com.galdarix.diy.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient number adapter: JSON null or unparsable text reads as zero instead of failing
 * deserialization.
 */
public abstract class NumberTypeAdapter <T extends Number> extends TypeAdapter<T> {

    public T readNumber(JsonReader reader) throws IOException {
        T result;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            // Zero is parsed by the subtype, so each field receives its own boxed type.
            result = parseNumber("0");
        } else {
            // nextString accepts both quoted and bare numbers, so "12" and 12 read the same.
            String value = reader.nextString();
            result = parseNumber(value);
            if (result == null)
                result = (T) Integer.valueOf(0);
        }
        return result;
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value);
        }
    }

    abstract T parseNumber(String number);

    @Override
    public T read(JsonReader reader) throws IOException {
        return readNumber(reader);
    }


    public static class IntegerAdapter extends NumberTypeAdapter<Integer> {

        @Override
        Integer parseNumber(String number) {
            Integer result;
            try {
                // Decimal or out-of-range input such as "1.5" or "3000000000" falls back to 0.
                result = Integer.valueOf(number);
            } catch (NumberFormatException e) {
                result = 0;
            }
            return result;
        }
    }

    public static class LongAdapter extends NumberTypeAdapter<Long> {

        @Override
        Long parseNumber(String number) {
            Long result;
            try {
                result = Long.valueOf(number);
            } catch (NumberFormatException e) {
                result = 0L;
            }
            return result;
        }
    }

    public static class DoubleAdapter extends NumberTypeAdapter<Double> {

        @Override
        Double parseNumber(String number) {
            Double result;
            try {
                result = Double.valueOf(number);
            } catch (NumberFormatException e) {
                result = 0.0d;
            }
            return result;
        }


    }

    public static class FloatAdapter extends NumberTypeAdapter<Float> {

        @Override
        Float parseNumber(String number) {
            Float result;
            try {
                result = Float.valueOf(number);
            } catch (NumberFormatException e) {
                result = 0f;
            }
            return result;
        }
    }
}
