package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;
import unnamed.OnlineShopProductListTypeToken;

/**
 * Carries one page of the product import: three integer counters, a createdAfter date and a list
 * of OnlineShopProductImportBean, streamed through Gson by toJson and fromJson. As in the bean,
 * each field is named by a numeric index that toJson passes to a FieldNameWriter and that fromJson
 * matches in its case labels, so the two methods must change together. The counters are public and
 * are read or assigned directly; only products has accessors.
 */
public class OnlineShopProductImportPage implements Serializable, ProguardKeepNames, ProguardKeepMethods
{
    /**
     * Primitives, so they are 0 until read or assigned, and a JSON null leaves them unchanged.
     */
    public int index, totalCount, totalIndex;
    Date createdAfter;
    List<OnlineShopProductImportBean>products;

    public List<OnlineShopProductImportBean>getProducts()
    {
        return products;
    }

    public void setProducts(List<OnlineShopProductImportBean>products)
    {
        this.products=products;
    }

    public void toJson(final Gson gson, final JsonWriter out, final FieldNameWriter fieldNameWriter) throws IOException
    {
        out.beginObject();
        // The counters are written on every call, boxed with Integer.valueOf so that JsonWriter
        // emits them as numbers.
        fieldNameWriter.writeName(out, 149);
        out.value(Integer.valueOf(index));
        fieldNameWriter.writeName(out, 35);
        out.value(Integer.valueOf(totalCount));
        fieldNameWriter.writeName(out, 436);
        out.value(Integer.valueOf(totalIndex));
        // a field is skipped only when it refers back to this object; null fields are still written
        if ((Object) this != createdAfter) 
        {
            fieldNameWriter.writeName(out, 319);
            // createdAfter goes through the Date adapter that GsonAdapters returns, so its text
            // form depends on how the given Gson instance formats dates.
            GsonAdapters.getAdapter(gson, Date.class, createdAfter).write(out, createdAfter);
        }
        if ((Object) this != products) 
        {
            fieldNameWriter.writeName(out, 174);
            GsonAdapters.getAdapter(gson, new OnlineShopProductListTypeToken(), products).write(out, products);
        }
        out.endObject();
    }

    public void fromJson(final Gson gson, final JsonReader in, final FieldIndexReader fieldIndexReader) throws IOException
    {
        in.beginObject();
        while (in.hasNext())
        {
            // Names are mapped to indices first. An index with no case is skipped in default, so
            // extra fields in the input are ignored.
            final int fieldIdx = fieldIndexReader.nextNameIndex(in);
            final boolean isNotNull = in.peek() != JsonToken.NULL;
            switch (fieldIdx)
            {
                case 149: 
                    if (isNotNull) 
                    {
                        try 
                        {
                            // nextInt also accepts a quoted number such as "7". It throws
                            // NumberFormatException for 2.5, for non-numeric text, or for a value
                            // beyond int range such as 3000000000.
                            this.index = in.nextInt();
                        } 
                        catch (final NumberFormatException nfe) 
                        {
                            // Rethrowing as JsonSyntaxException reports a bad counter to the
                            // caller as a JSON parse error, with the original exception kept as
                            // its cause.
                            throw new JsonSyntaxException(nfe);
                        }
                    } 
                    else 
                    {
                        // A null counter is consumed but leaves the field at its previous value, 0
                        // on a fresh page.
                        in.nextNull();
                    }
                    break;
                case 35: 
                    if (isNotNull) 
                    {
                        try 
                        {
                            this.totalCount = in.nextInt();
                        } 
                        catch (final NumberFormatException nfe) 
                        {
                            throw new JsonSyntaxException(nfe);
                        }
                    } 
                    else 
                    {
                        in.nextNull();
                    }
                    break;
                case 436: 
                    if (isNotNull) 
                    {
                        try 
                        {
                            this.totalIndex = in.nextInt();
                        } 
                        catch (final NumberFormatException nfe) 
                        {
                            throw new JsonSyntaxException(nfe);
                        }
                    } 
                    else 
                    {
                        in.nextNull();
                    }
                    break;
                case 319: 
                    if (isNotNull) 
                    {
                        this.createdAfter = gson.getAdapter(Date.class).read(in);
                    } 
                    else 
                    {
                        this.createdAfter = null;
                        in.nextNull();
                    }
                    break;
                case 174: 
                    if (isNotNull) 
                    {
                        // The list is built by Gson's adapter for OnlineShopProductListTypeToken, so
                        // the type that token names decides how each element is read.
                        this.products = gson.getAdapter(new OnlineShopProductListTypeToken()).read(in);
                    } 
                    else 
                    {
                        // A JSON null stores null rather than an empty list, so getProducts can
                        // return null after reading.
                        this.products = null;
                        in.nextNull();
                    }
                    break;
                default: 
                    in.skipValue();
                    break;
            }
        }
        // Reached only after hasNext reports no more names; endObject then consumes the closing
        // brace so the reader is positioned after this object.
        in.endObject();
    }
}
