package ome.util;

import java.util.Collection;
import java.util.Iterator;

import ome.model.IObject;

/**
 * Walks the structure of a model object. An unloaded object is invalid and is not read further;
 * a loaded one is invalid when a collection field holds an element that is not an IObject.
 */
public class Validator
{
    public static Validation validate(IObject object)
    {
        Validation validation = new Validation();
        if (!object.isLoaded())
        {
            validation.addError("Object unloaded:" + object);
            return validation;
        }
        for (Iterator fields = object.fields().iterator(); fields.hasNext();)
        {
            String field = (String) fields.next();
            Object value = object.retrieve(field);
            if (value instanceof Collection)
            {
                for (Iterator it = ((Collection) value).iterator(); it.hasNext();)
                {
                    Object element = it.next();
                    if (!(element instanceof IObject))
                    {
                        validation.addError("Collection " + field + " holds a non-IObject: " + element);
                    }
                }
            }
        }
        return validation;
    }
}
