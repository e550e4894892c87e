/*
 * Converts builders and messages to and from a line-based text form purely by reflection on
 * naming: a field fooBar_ is reached through setFooBar, addFooBar, hasFooBar, getFooBar or
 * getFooBarList. mergeLines parses "Name: value" lines and "Name {" ... "}" blocks into a w.a
 * builder, recursing for nested blocks, while printFields and printField emit the same shapes with
 * two more spaces of indent per level. findMethod and invokeMethod rethrow the reflection
 * exceptions they catch as RuntimeException, so a misnamed field or bad value stops the whole
 * call.
 */
package app.game.board;

import h.g.e.o_2;
import h.g.e.w;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static app.core.AppBootstrap.checkState;
import static app.core.AppBootstrap.checkStateFormatted;

// Reflection utility converting protobuf messages to and from a simple text format.
public class TextProtoReflector
{
    /**
     * Keys both boxed and primitive classes to the same TypeMapping, so an int field and a list of
     * Integer both resolve; the static block adds five boxed keys, then the five primitive ones,
     * ten in all.
     */
    public static final Map<Class<?>, TypeMapping<?>> typeMappings;

    static
    {
        final HashMap<Class<?>, TypeMapping<?>> temp = new HashMap<Class<?>, TypeMapping<?>>();
        temp.put( Boolean.class, new TypeMapping<Boolean>( boolean.class, Boolean.class ) );
        temp.put( Integer.class, new TypeMapping<Integer>( int.class, Integer.class ) );
        temp.put( Long.class, new TypeMapping<Long>( long.class, Long.class ) );
        temp.put( Float.class, new TypeMapping<Float>( float.class, Float.class ) );
        temp.put( Double.class, new TypeMapping<Double>( double.class, Double.class ) );
        final Map<Class<?>, TypeMapping<?>> reverse = new HashMap<Class<?>, TypeMapping<?>>();
        for ( TypeMapping<?> m : temp.values() ) {
            reverse.put( m.primitiveType, m );
        }
        temp.putAll( reverse );
        typeMappings = Collections.unmodifiableMap( temp );
    }

    public static class TypeMapping<T>
    {
        public final Class<?> primitiveType;
        public final Class<T> boxedType;

        public TypeMapping( final Class<?> primitiveType, final Class<T> boxedType ) {
            this.primitiveType = primitiveType;
            this.boxedType = boxedType;
        }
    }

    public static Method findMethod( final Class<?> clazz, final String methodName, final Class<?>... instantiationParams )
    {
        try {
            // getDeclaredMethod sees only methods declared on clazz itself, not inherited ones,
            // and matches parameter types exactly, so an int setter must be looked up with
            // int.class.
            return clazz.getDeclaredMethod( methodName, instantiationParams );
        }
        catch ( NoSuchMethodException e ) {
            throw new RuntimeException( e );
        }
    }

    public static String indent( final int indentLevel )
    {
        final StringBuilder sb = new StringBuilder();
        for ( int i = 0; i < indentLevel; i++ ) {
            sb.append( " " );
        }
        return sb.toString();
    }

    public static <T> T invokeMethod( final Method method, final Object instance, final Object... instantiationParams )
    {
        try {
            // The cast to T is unchecked, so a wrong expected type surfaces as a
            // ClassCastException at the caller's assignment.
            return (T) method.invoke( instance, instantiationParams );
        }
        catch ( IllegalAccessException e ) {
            throw new RuntimeException( e );
        }
        catch ( IllegalArgumentException e ) {
            throw new RuntimeException( e );
        }
        catch ( InvocationTargetException e ) {
            throw new RuntimeException( e );
        }
    }

    public static void mergeText( final String text, final w.a builder ) {
        mergeLines( Arrays.asList( text.split( "\n" ) ), builder );
    }

    public static void mergeLines( final List<String> lines, final w.a builder )
    {
        // i is advanced inside the loop, by one for a scalar line or past the whole block for a
        // nested message; lines with neither a colon nor an opening brace, such as blank lines,
        // are skipped.
        for ( int i = 0; i < lines.size(); )
        {
            final String fullLine = lines.get( i++ );
            // The colon test comes first, so any line holding a colon is read as a scalar field;
            // only the first colon splits name from value, so a quoted value may itself contain
            // colons.
            if ( fullLine.contains( ":" ) ) {
                final String fieldAndValue = fullLine;
                final int colon = fieldAndValue.indexOf( ":" );
                final String camelCaseField = fieldAndValue.substring( 0, colon ).trim();
                // Lowercases the first letter and appends the underscore that the builder's field
                // names carry, e.g. "StarCount: 3" looks up starCount_; an empty name before the
                // colon throws from substring.
                final String field = camelCaseField.substring( 0, 1 ).toLowerCase( Locale.US ) + camelCaseField.substring( 1 ) + "_";
                final String valueAsString = fieldAndValue.substring( colon + 1 ).trim();
                final Field field1;
                try {
                    field1 = builder.getClass().getDeclaredField( field );
                }
                catch ( NoSuchFieldException e ) {
                    throw new RuntimeException( e );
                }
                final String method;
                final Class<?> valueType;
                // A List field is repeated, so its element type comes from the generic signature
                // and the value is appended with add; any other field is replaced with set.
                if ( List.class.equals( field1.getType() ) ) {
                    method = "add";
                    final ParameterizedType listType = (ParameterizedType) field1.getGenericType();
                    final Class<?> listTypeClass = (Class<?>) listType.getActualTypeArguments()[0];
                    valueType = listTypeClass;
                }
                else {
                    method = "set";
                    valueType = field1.getType();
                }

                final TypeMapping<?> typeMapping = typeMappings.get( valueType );
                // Numeric and boolean values go through the boxed type's valueOf(String), then to
                // the method taking the primitive, e.g. "3" for starCount_ becomes Integer 3
                // passed to setStarCount(int).
                if ( typeMapping != null ) {
                    final Method valueOf = findMethod( typeMapping.boxedType, "valueOf", String.class );
                    final Method setter = findMethod( builder.getClass(), methodName( method, field1 ), typeMapping.primitiveType );
                    invokeMethod( setter, builder, invokeMethod( valueOf, typeMapping.boxedType, valueAsString ) );
                }
                else if ( o_2.a.class.isAssignableFrom( valueType ) ) {
                    // Types assignable to o_2.a are converted with their own static
                    // valueOf(String), which receives the bare text after the colon.
                    final Method valueOf = findMethod( valueType, "valueOf", String.class );
                    final o_2.a valueOf1 = invokeMethod( valueOf, valueType, valueAsString );
                    final Method setter = findMethod( builder.getClass(), methodName( method, field1 ), valueType );
                    invokeMethod( setter, builder, valueOf1 );
                }
                else {
                    // Any other value must be wrapped in double quotes, which are stripped with no
                    // unescaping of the characters between them.
                    checkStateFormatted( valueAsString.startsWith( "\"" ) && valueAsString.endsWith( "\"" ) && valueAsString.length() >= 2,
                            "bad value: %s", valueAsString );
                    final String substring = valueAsString.substring( 1, valueAsString.length() - 1 );
                    final Method setter = findMethod( builder.getClass(), methodName( method, field1 ), String.class );
                    invokeMethod( setter, builder, substring );
                }
            }
            else if ( fullLine.contains( "{" ) ) {
                // The header line sits at i - 1 because i was already advanced; the count starts
                // at 1 for its own brace.
                final int startEmbeddedMessage = i - 1;
                int openBracesUnclosed = 1;
                // Each inner line holding an opening brace adds one and each holding a closing
                // brace removes one; an unbalanced block runs past the list end and throws from
                // lines.get.
                while ( openBracesUnclosed > 0 ) {
                    final String protoLineInner = lines.get( i++ );
                    if ( protoLineInner.contains( "{" ) ) {
                        openBracesUnclosed++;
                    }
                    else if ( protoLineInner.contains( "}" ) ) {
                        openBracesUnclosed--;
                    }
                }
                final int endBracket = i;
                // messageLines spans the header through the closing line, e.g. "Cond {", "  Value:
                // 2", "}" gives three lines, and i then points past the block.
                final List<String> messageLines = lines.subList( startEmbeddedMessage, endBracket );

                final String camelCaseField = messageLines.get( 0 ).split( "\\{" )[0].trim();
                final String field = camelCaseField.substring( 0, 1 ).toLowerCase( Locale.US ) + camelCaseField.substring( 1 ) + "_";
                final Field field1;
                try {
                    field1 = builder.getClass().getDeclaredField( field );
                }
                catch ( NoSuchFieldException e ) {
                    throw new RuntimeException( e );
                }
                final String method;
                final Class<?> valueType;
                if ( List.class.equals( field1.getType() ) ) {
                    method = "add";
                    final ParameterizedType listType = (ParameterizedType) field1.getGenericType();
                    final Class<?> listTypeClass = (Class<?>) listType.getActualTypeArguments()[0];
                    valueType = listTypeClass;
                }
                else {
                    method = "set";
                    valueType = field1.getType();
                }

                // Calls the field or element type's static newBuilder, fills that builder from the
                // lines between header and closing brace, then sets or adds its build() result on
                // the parent.
                final Method factory = findMethod( valueType, "newBuilder" );
                final w.a subBuilder = invokeMethod( factory, valueType );
                mergeLines( messageLines.subList( 1, messageLines.size() - 1 ), subBuilder );
                final Method method1 = findMethod( builder.getClass(), methodName( method, field1 ), valueType );
                invokeMethod( method1, builder, subBuilder.build() );
            }
        }
    }

    public static String methodNameWithSuffix( final String prefix, final String suffix, final Field field )
    {
        // Drops the trailing underscore and capitalizes the first letter, e.g. "get", "List" and
        // cells_ give getCellsList.
        final StringBuilder stringBuilder = new StringBuilder().append( prefix )
            .append( field.getName().substring( 0, 1 ).toUpperCase( Locale.US ) )
            .append( field.getName().substring( 1, field.getName().length() - 1 ) )
            .append( suffix );
        return stringBuilder.toString();
    }

    public static String methodName( final String prefix, final Field field ) {
        return methodNameWithSuffix( prefix, "", field );
    }

    public static String printFields( final w message, final int indent )
    {
        final StringBuilder s = new StringBuilder();
        for ( Field field : message.getClass().getDeclaredFields() )
        {
            // Skips fields without a trailing underscore and fields named bitField0_ through
            // bitField9_, so each remaining field must have matching get or has methods.
            if ( field.getName().endsWith( "_" ) && !field.getName().matches( "bitField[0-9]_" ) )
            {
                if ( List.class.isAssignableFrom( field.getType() ) ) {
                    final Method getList = findMethod( message.getClass(), methodNameWithSuffix( "get", "List", field ) );
                    final List<?> list = invokeMethod( getList, message );
                    for ( Object item : list ) {
                        s.append( printField( field, item, indent ) );
                    }
                }
                else {
                    final Method hasField = findMethod( message.getClass(), methodName( "has", field ) );
                    // Singular fields appear only when their has method returns true, so unset
                    // fields are left out; a repeated field prints one line or block per element.
                    if ( (Boolean) invokeMethod( hasField, message ) ) {
                        final Method getField = findMethod( message.getClass(), methodName( "get", field ) );
                        s.append( printField( field, invokeMethod( getField, message ), indent ) );
                    }
                }
            }
        }
        return s.toString();
    }

    public static String printField( final Field f, Object value, final int indent )
    {
        // Strips the underscore but keeps the lowercase first letter, which mergeLines accepts
        // since it lowercases the first letter anyway.
        final String indented = indent( indent ) + f.getName().substring( 0, f.getName().length() - 1 );
        if ( value instanceof w )
        {
            // Values of type w print as a "name {" block with their fields two spaces deeper and
            // the closing brace at the original indent, the shape mergeLines parses back.
            return new StringBuilder().append( indented ).append( " {\n" )
                    .append( printFields( (w) value, indent + 2 ) )
                    .append( indent( indent ) )
                    .append( "}\n" )
                    .toString();
        }
        else
        {
            if ( value instanceof String ) {
                final String s = (String) value;
                // A newline would split the value across lines and a brace would upset the brace
                // counting of nested blocks in mergeLines, so such strings are rejected.
                checkState( !s.contains("\n") && !s.contains("{") && !s.contains("}"),
                        "Contains currently unsupported symbol: " + s );
                value = "\"" + value + "\"";
            }
            return new StringBuilder().append( indented ).append( ": " ).append( value.toString() ).append( "\n" ).toString();
        }
    }
}
