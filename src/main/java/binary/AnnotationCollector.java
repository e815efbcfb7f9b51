/*
 * Builds one annotation descriptor from the argument events of a visitor. Plain values, class
 * literals and enum entries go straight into arguments by name; arrays and nested annotations get
 * visitors of their own, which write back into arguments when they end. register must come last,
 * since it hands on the arguments gathered so far.
 */
package binary;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import annotation.AnnotationDescriptor;
import app.messaging.TopicQueue;
import constant.ClassLiteralValue;
import name.ClassInfo;
import name.Name;
import visitor.ArgumentVisitor;
import visitor.ArrayArgumentVisitor;

/**
 * Collects an annotation's arguments into arguments and, when it ends, adds the annotation to
 * result (kotlin-reflect's annotation loader); a nested annotation is collected by a child whose
 * end puts it under its argument name here.
 */
public final class AnnotationCollector implements ArgumentVisitor {
    public final ClassInfo annotationClass;
    public final List result;
    /**
     * Argument name to value. A name seen twice keeps only its last value.
     */
    public final HashMap arguments = new HashMap();

    public AnnotationCollector(ClassInfo annotationClass, List result) {
        this.annotationClass = annotationClass;
        this.result = result;
    }

    @Override
    public void handleEvent(Name argumentName, ClassLiteralValue value) {
        arguments.put(argumentName, value);
    }

    @Override
    public void register() {
        result.add(new AnnotationDescriptor(annotationClass, arguments));
    }

    @Override
    public ArrayArgumentVisitor lookup(Name argumentName) {
        // The elements are kept in the order they arrive, and they are stored under the argument
        // name only when that array's register runs.
        ArrayList elements = new ArrayList();
        return new ArrayArgumentVisitor() {
            @Override
            public void putValue(Object value) {
                elements.add(value);
            }

            @Override
            public void register() {
                arguments.put(argumentName, elements);
            }
        };
    }

    @Override
    public void putValue(Name argumentName, Object value) {
        // An argument without a name is dropped.
        if (argumentName != null) {
            arguments.put(argumentName, value);
        }
    }

    @Override
    public ArgumentVisitor createChild(ClassInfo childClass, Name argumentName) {
        // The child collects into its own list, apart from this collector's result.
        ArrayList elements = new ArrayList();
        return new TopicQueue(new AnnotationCollector(childClass, elements), this, argumentName, elements);
    }

    @Override
    public void forwardChange(Name argumentName, ClassInfo enumClass, Name entryName) {
        // An enum argument is stored as the pair of its enum class and entry name.
        arguments.put(argumentName, new AbstractMap.SimpleImmutableEntry(enumClass, entryName));
    }
}
