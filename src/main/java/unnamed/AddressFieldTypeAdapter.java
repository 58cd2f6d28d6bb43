/*
 * Gson type adapter that stores each AddressFieldType as a numeric id instead of its constant
 * name. write maps the constant to an id through getId and hands it to the FieldNameWriter; read
 * takes an id from the FieldIndexReader and maps it back through the inverse table. The two tables
 * hold the same 37 pairs, so each listed constant survives a write followed by a read unchanged.
 * Because no id and no constant repeats, the order of the comparisons in either chain does not
 * change the result.
 */
package unnamed;

import static ro.ixsanix.utils.address.AddressFieldType.*;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.utils.address.AddressFieldType;

public final class AddressFieldTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

	/**
	 * Supplies the id that read converts; its nextStringIndex is the only code here that touches
	 * the JsonReader.
	 */
	private FieldIndexReader idReader;
	/**
	 * Receives the id chosen by getId; how that number is encoded in the JSON is left to this
	 * writer.
	 */
	private FieldNameWriter idWriter;

	/**
	 * Unlike the other adapters, this one takes no Gson, since a field type is written as a single
	 * id with nothing nested.
	 */
	public AddressFieldTypeAdapter(FieldIndexReader idReader, FieldNameWriter idWriter) {

		this.idReader = idReader;
		this.idWriter = idWriter;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
			// A null constant is written as JSON null and never reaches getId.
			out.nullValue();
		} else {

			// A value of any other type fails here with a ClassCastException.
			AddressFieldType eValue = (AddressFieldType) value;

			// Example: FLOOR gives 9 and COUNTRY gives 77; a constant missing from the table gives
			// -1, which is still written.
			int id = getId(eValue);

			// Stored JSON carries the id, never the constant name, so renaming a constant leaves
			// stored data readable, while changing a number breaks it unless read is changed to
			// match.
			idWriter.writeValue(out, id);
		}
	}

	/**
	 * A chain of identity comparisons over the 37 mapped constants in which the first match wins;
	 * falling off the end yields -1. A newly added constant needs a pair here and the matching
	 * pair in read, or it is written as -1, which read turns into null.
	 */
	private int getId(AddressFieldType eValue) {

		// The same pairs appear in read in another order; for example GPS_LATITUDE is 422 in both
		// chains and STREET_TYPE is 437 in both. Each id must stay unique, because read returns
		// the first constant whose id matches.
		return eValue == GPS_LATITUDE ? 422
				: eValue == UNSTRUCTURED_ADDRESS_PLAIN_TEXT ? 423
						: eValue == GPS_PLACECATEGORY ? 103
								: eValue == GPS_PLACENAME ? 298
										: eValue == PF_FIRSTNAME ? 173
												: eValue == COMPANY_NATIONAL_ID ? 267
														: eValue == FLOOR ? 9
																: eValue == COMPANY_INACTIVE ? 434
																		: eValue == GPS_LONGITUDE ? 213
																				: eValue == COMPANY_REG_COM_ID ? 76
																						: eValue == COUNTRY ? 77
																								: eValue == STREET_TYPE
																										? 437
																										: eValue == COMPANY_VATID
																												? 178
																												: eValue == GPS_PLACETYPE
																														? 399
																														: eValue == STREET_NAME
																																? 514
																																: eValue == COMPANY_LEGAL_ADDRESS
																																		? 518
																																		: eValue == COUNTY_CODE
																																				? 441
																																				: eValue == COMPANY_ID
																																						? 309
																																						: eValue == COUNTY
																																								? 485
																																								: eValue == ENTRANCE
																																										? 449
																																										: eValue == INSTRUCTIONS
																																												? 374
																																												: eValue == COMPANY_VAT_AT_CASHIN
																																														? 150
																																														: eValue == COMPANY_PHONE
																																																? 49
																																																: eValue == IS_COMPANY
																																																		? 191
																																																		: eValue == COMPANY_VAT_ENABLED
																																																				? 53
																																																				: eValue == PF_LASTNAME
																																																						? 379
																																																						: eValue == ACCESS_CODE
																																																								? 456
																																																								: eValue == COMPANY_NAME
																																																										? 20
																																																										: eValue == CITY
																																																												? 198
																																																												: eValue == PF_CNP
																																																														? 529
																																																														: eValue == BUILDING_NO
																																																																? 128
																																																																: eValue == DESTINATION_FULLNAME
																																																																		? 58
																																																																		: eValue == HUMAN_READABLE_FULL_ADDRESS
																																																																				? 460
																																																																				: eValue == APARTMENT_NO
																																																																						? 461
																																																																						: eValue == BUILDING_TYPE
																																																																								? 162
																																																																								: eValue == HOUSE_NO
																																																																										? 467
																																																																										: eValue == COUNTRY_CODE
																																																																												? 164
																																																																												: -1;
	}

	/**
	 * An id outside the table, including the -1 that write emits for unmapped constants, makes
	 * this method return null instead of throwing.
	 */
	@Override
	public Object read(JsonReader in) throws IOException {
		// There is no JSON null check here, so any null handling belongs to nextStringIndex.
		int id = idReader.nextStringIndex(in);
		// Trace: an id of 9 fails every comparison before id == 9 and yields FLOOR, and 423 yields
		// UNSTRUCTURED_ADDRESS_PLAIN_TEXT, which is the inverse of getId.
		return id == 422 ? AddressFieldType.GPS_LATITUDE
						: id == 437 ? AddressFieldType.STREET_TYPE
								: id == 423 ? AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT
										: id == 103 ? AddressFieldType.GPS_PLACECATEGORY
												: id == 298 ? AddressFieldType.GPS_PLACENAME
														: id == 173 ? AddressFieldType.PF_FIRSTNAME
																: id == 178 ? AddressFieldType.COMPANY_VATID
																		: id == 267 ? AddressFieldType.COMPANY_NATIONAL_ID
																				: id == 514
																						? AddressFieldType.STREET_NAME
																						: id == 434
																								? AddressFieldType.COMPANY_INACTIVE
																								: id == 529
																										? AddressFieldType.PF_CNP
																										: id == 213
																												? AddressFieldType.GPS_LONGITUDE
																												: id == 9
																														? AddressFieldType.FLOOR
																														: id == 76
																																? AddressFieldType.COMPANY_REG_COM_ID
																																: id == 77
																																		? AddressFieldType.COUNTRY
																																		: id == 399
																																				? AddressFieldType.GPS_PLACETYPE
																																				: id == 518
																																						? AddressFieldType.COMPANY_LEGAL_ADDRESS
																																						: id == 441
																																								? AddressFieldType.COUNTY_CODE
																																								: id == 309
																																										? AddressFieldType.COMPANY_ID
																																										: id == 485
																																												? AddressFieldType.COUNTY
																																												: id == 449
																																														? AddressFieldType.ENTRANCE
																																														: id == 374
																																																? AddressFieldType.INSTRUCTIONS
																																																: id == 150
																																																		? AddressFieldType.COMPANY_VAT_AT_CASHIN
																																																		: id == 49
																																																				? AddressFieldType.COMPANY_PHONE
																																																				: id == 191
																																																						? AddressFieldType.IS_COMPANY
																																																						: id == 53
																																																								? AddressFieldType.COMPANY_VAT_ENABLED
																																																								: id == 58
																																																										? AddressFieldType.DESTINATION_FULLNAME
																																																										: id == 379
																																																												? AddressFieldType.PF_LASTNAME
																																																												: id == 456
																																																														? AddressFieldType.ACCESS_CODE
																																																														: id == 20
																																																																? AddressFieldType.COMPANY_NAME
																																																																: id == 198
																																																																		? AddressFieldType.CITY
																																																																		: id == 461
																																																																				? AddressFieldType.APARTMENT_NO
																																																																				: id == 460
																																																																						? AddressFieldType.HUMAN_READABLE_FULL_ADDRESS
																																																																						: id == 128
																																																																								? AddressFieldType.BUILDING_NO
																																																																								: id == 164
																																																																										? AddressFieldType.COUNTRY_CODE
																																																																										: id == 467
																																																																												? AddressFieldType.HOUSE_NO
																																																																												: id == 162
																																																																														? AddressFieldType.BUILDING_TYPE
																																																																														: null;
	}

}
