package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;
import unnamed.StringListTypeToken;

/**
 * Holds one imported product: its codes, title, parent and grandparent category, sync code, type
 * indication, price and update reference, with plain getters and setters. toJson and fromJson
 * stream it through Gson, naming each field by a numeric index; a FieldNameWriter turns the index
 * into a JSON name and a FieldIndexReader turns it back. The indices in toJson and the case labels
 * in fromJson must stay paired, or a written field falls into the default branch and is skipped on
 * reading. toString leaves out codSync and updateReference.
 */
public class OnlineShopProductImportBean implements Serializable, ProguardKeepNames, ProguardKeepMethods
{
    List<String>codes;
    String title, parentCategory, grandparentCategory, codSync;
    ProductTypeIndication typeIndication;
    /**
     * A primitive, so it reads as 0 until set, and a JSON null leaves it unchanged.
     */
    double pretVzCuTva;
    /**
     * Starts at -1, and fromJson keeps the current value when the JSON holds null or lacks the
     * field, so a fresh bean read without it still reports -1.
     */
    long updateReference=-1;

    public List<String>getCodes()
    {
        return codes;
    }

    public void setCodes(List<String>codes)
    {
        this.codes=codes;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title=title;
    }

    public String getParentCategory()
    {
        return parentCategory;
    }

    public void setParentCategory(String parentCategory)
    {
        this.parentCategory=parentCategory;
    }

    public String getGrandparentCategory()
    {
        return grandparentCategory;
    }

    public void setGrandparentCategory(String grandparentCategory)
    {
        this.grandparentCategory=grandparentCategory;
    }

    public ProductTypeIndication getTypeIndication()
    {
        return typeIndication;
    }

    public void setTypeIndication(ProductTypeIndication typeIndication)
    {
        this.typeIndication=typeIndication;
    }

    public double getPretVzCuTva()
    {
        return pretVzCuTva;
    }

    public void setPretVzCuTva(double pretVzCuTva)
    {
        this.pretVzCuTva=pretVzCuTva;
    }

    @Override
    public String toString()
    {
        return "OnlineShopProductImportBean{" +
                "codes="+codes+
                ", title='"+title+'\''+
                ", parentCategory='"+parentCategory+'\''+
                ", grandparentCategory='"+grandparentCategory+'\''+
                ", typeIndication="+typeIndication+
                ", pretVzCuTva="+pretVzCuTva+
                '}';
    }

    public long getUpdateReference()
    {
        return updateReference;
    }

    public void setUpdateReference(long updateReference)
    {
        this.updateReference=updateReference;
    }

    public String getCodSync()
    {
        return codSync;
    }

    public void setCodSync(String codSync)
    {
        this.codSync=codSync;
    }

    public void toJson(final Gson gson, final JsonWriter out, final FieldNameWriter fieldNameWriter) throws IOException
    {
        out.beginObject();
        // a field is skipped only when it refers back to this object; null fields are still written
        if ((Object) this != codes) 
        {
            fieldNameWriter.writeName(out, 206);
            // codes is written through the adapter that GsonAdapters returns for the string-list
            // token and the current value, not through out.value, so that adapter decides how the
            // list and its elements appear.
            GsonAdapters.getAdapter(gson, new StringListTypeToken(), codes).write(out, codes);
        }
        if ((Object) this != title) 
        {
            fieldNameWriter.writeName(out, 105);
            out.value(title);
        }
        if ((Object) this != parentCategory) 
        {
            fieldNameWriter.writeName(out, 354);
            out.value(parentCategory);
        }
        if ((Object) this != grandparentCategory) 
        {
            fieldNameWriter.writeName(out, 446);
            out.value(grandparentCategory);
        }
        if ((Object) this != codSync) 
        {
            fieldNameWriter.writeName(out, 16);
            out.value(codSync);
        }
        if ((Object) this != typeIndication) 
        {
            fieldNameWriter.writeName(out, 495);
            GsonAdapters.getAdapter(gson, ProductTypeIndication.class, typeIndication).write(out, typeIndication);
        }
        fieldNameWriter.writeName(out, 419);
        // Both primitives are written on every call, even at their defaults of 0.0 and -1, so a
        // reader always sees these two names.
        GsonAdapters.getAdapter(gson, double.class, pretVzCuTva).write(out, pretVzCuTva);
        fieldNameWriter.writeName(out, 22);
        GsonAdapters.getAdapter(gson, long.class, updateReference).write(out, updateReference);
        out.endObject();
    }

    /**
     * Reads one JSON object into this bean and overwrites only the fields whose names appear.
     * Fields missing from the input keep their earlier values, and when a name occurs twice the
     * later value wins.
     */
    public void fromJson(final Gson gson, final JsonReader in, final FieldIndexReader fieldIndexReader) throws IOException
    {
        in.beginObject();
        while (in.hasNext())
        {
            // Each name is turned into an index before its value is peeked. An index with no case
            // falls to default, where the whole value is skipped, nested objects included.
            final int fieldIdx = fieldIndexReader.nextNameIndex(in);
            // Computed once per field so that each case can choose between reading a value and
            // consuming the null token. A null left unconsumed would sit where the next
            // nextNameIndex call expects a name.
            final boolean isNotNull = in.peek() != JsonToken.NULL;
            switch (fieldIdx)
            {
                case 206: 
                    if (isNotNull) 
                    {
                        this.codes = gson.getAdapter(new StringListTypeToken()).read(in);
                    } 
                    else 
                    {
                        // A JSON null stores null here, not an empty list, so getCodes can return
                        // null after reading.
                        this.codes = null;
                        in.nextNull();
                    }
                    break;
                case 105: 
                    if (isNotNull) 
                    {
                        // A JSON boolean is accepted as text, so {title: true} stores the string
                        // "true". Numbers need no branch of their own, because nextString returns
                        // their literal text; 12.5 stores "12.5".
                        if ((in.peek() != JsonToken.BOOLEAN)) 
                        {
                            this.title = in.nextString();
                        } 
                        else 
                        {
                            this.title = Boolean.toString(in.nextBoolean());
                        }
                    } 
                    else 
                    {
                        this.title = null;
                        in.nextNull();
                    }
                    break;
                case 354: 
                    if (isNotNull) 
                    {
                        // Same rule as title: a boolean becomes "true" or "false", and a number
                        // becomes its literal text.
                        if ((in.peek() != JsonToken.BOOLEAN)) 
                        {
                            this.parentCategory = in.nextString();
                        } 
                        else 
                        {
                            this.parentCategory = Boolean.toString(in.nextBoolean());
                        }
                    } 
                    else 
                    {
                        this.parentCategory = null;
                        in.nextNull();
                    }
                    break;
                case 446: 
                    if (isNotNull) 
                    {
                        // Same boolean and number handling as title.
                        if ((in.peek() != JsonToken.BOOLEAN)) 
                        {
                            this.grandparentCategory = in.nextString();
                        } 
                        else 
                        {
                            this.grandparentCategory = Boolean.toString(in.nextBoolean());
                        }
                    } 
                    else 
                    {
                        this.grandparentCategory = null;
                        in.nextNull();
                    }
                    break;
                case 16: 
                    if (isNotNull) 
                    {
                        // Same boolean and number handling as title.
                        if ((in.peek() != JsonToken.BOOLEAN)) 
                        {
                            this.codSync = in.nextString();
                        } 
                        else 
                        {
                            this.codSync = Boolean.toString(in.nextBoolean());
                        }
                    } 
                    else 
                    {
                        this.codSync = null;
                        in.nextNull();
                    }
                    break;
                case 495: 
                    if (isNotNull) 
                    {
                        this.typeIndication = gson.getAdapter(ProductTypeIndication.class).read(in);
                    } 
                    else 
                    {
                        this.typeIndication = null;
                        in.nextNull();
                    }
                    break;
                case 419: 
                    if (isNotNull) 
                    {
                        // The null token is handled in the else branch, so here the adapter reads
                        // an actual value, which is then unboxed into the primitive field.
                        this.pretVzCuTva = gson.getAdapter(Double.class).read(in);
                    } 
                    else 
                    {
                        // A null price consumes the token but leaves pretVzCuTva as it was instead
                        // of resetting it to 0.
                        in.nextNull();
                    }
                    break;
                case 22: 
                    if (isNotNull) 
                    {
                        this.updateReference = gson.getAdapter(Long.class).read(in);
                    } 
                    else 
                    {
                        // A null updateReference likewise keeps its current value, which is -1 on
                        // a fresh bean.
                        in.nextNull();
                    }
                    break;
                default: 
                    // Fields this bean does not know are tolerated, so the input may carry extra
                    // data without failing the read.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
    }
}
