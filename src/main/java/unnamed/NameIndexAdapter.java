/*
 * Translates JSON member names and selected string values to and from fixed integer codes, all
 * drawn from one hand-written table. A static initializer builds the name-to-code map once and
 * then inverts it into an array indexed by code. The two reading methods look text up in the map,
 * and the two writing methods look codes up in the array. Both directions share the same table, so
 * a given text yields the same code whether it was read as a member name or as a string value.
 * Instances hold no state of their own, and the static tables are only read after class
 * initialization.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances carry no fields, so any number can be created and shared; every lookup goes through
 * the two static tables below.
 */
public final class NameIndexAdapter implements FieldIndexReader, FieldNameWriter {

    /**
     * Maps each known name to its code using exact, case-sensitive matching; any text absent from
     * it reads as -1. Only buildNameIndex fills it and afterwards it is only read, and class
     * initialization makes the finished map visible to every thread that uses the class.
     */
    private final static Map<String, Integer> NAME_INDEX;

    /** The same table read the other way: the name of each code. */
    private final static String[] NAMES;

    static {
	// The map must exist before NAMES is sized, because the array length is taken from the map's
	// entry count.
	NAME_INDEX = buildNameIndex();
	// Sizing by entry count requires every code to lie in 0..size-1. The table assigns codes 0 to
	// 541, so with 542 distinct names the array has 542 slots and each one is filled. A repeated
	// name would replace its earlier entry and shrink the map, and the highest code would then
	// fall outside the array in the loop below, throwing during class initialization.
	NAMES = new String[NAME_INDEX.size()];
	// HashMap iteration order does not matter here, since each entry writes only to the slot at
	// its own code.
	for (Map.Entry<String, Integer> e : NAME_INDEX.entrySet()) {
	    // Each code has one name, so writing a code back gives exactly the text that was read. If
	    // two names shared a code, whichever came later in iteration would take this slot and the
	    // other could never be written.
	    NAMES[e.getValue()] = e.getKey();
	}
    }

    /**
     * Returns a new mutable map from each name to its code. Only the static initializer calls it,
     * and the result is stored in a private field, so nothing outside this class can change the
     * table.
     */
    private static Map<String, Integer> buildNameIndex() {
	// A plain HashMap is enough because lookups match exact strings and nothing depends on entry
	// order.
	Map<String, Integer> tmp = new HashMap<String, Integer>();

	// Codes increase by one down the list starting from 0, so a name appended at the end takes the
	// next free code, 542. Reusing a code or skipping a number breaks the inversion into NAMES,
	// and changing an existing entry's code changes what that code writes back.
	tmp.put("APROVIZIONARE", 0);
	tmp.put("LaPlata", 1);
	tmp.put("dateFormat", 2);
	tmp.put("SERVICIU", 3);
	tmp.put("dbName", 4);
	tmp.put("SOCIETATE_NAME", 5);
	tmp.put("aviz", 6);
	tmp.put("aviz_numar", 7);
	tmp.put("LOC_DEPOZITARE", 8);
	tmp.put("FLOOR", 9);
	tmp.put("idPersJuridica", 10);

	// The blank lines between groups mean nothing to the code: numbering continues across them
	// without a gap, here from 10 to 11.
	tmp.put("AVAILABLE_IN_THIS_ROLE", 11);
	tmp.put("fallbackGrandparentCategory", 12);
	tmp.put("importUrl", 13);
	tmp.put("id_tva", 14);
	tmp.put("cod_unic", 15);
	tmp.put("codSync", 16);
	tmp.put("clientsAccessSchedule", 17);
	tmp.put("INVALID_LICENSE", 18);
	tmp.put("PROFORMA_SAU_OFERTA", 19);
	tmp.put("COMPANY_NAME", 20);
	tmp.put("isDefault", 21);

	tmp.put("updateReference", 22);
	tmp.put("pret_redus", 23);
	// Keys are case-sensitive, so AVIZ here and aviz (6) are separate names with separate codes.
	// The same holds for ID and id, FISCAL and fiscal, and uploadUrl and uploadURL.
	tmp.put("AVIZ", 24);
	tmp.put("chitanta_serie", 25);
	tmp.put("fallbackParentCategory", 26);
	tmp.put("tipDocument", 27);
	tmp.put("associatedInvoices", 28);
	tmp.put("observatii", 29);
	tmp.put("place_rank", 30);

	tmp.put("ecrMapping", 31);
	tmp.put("PretFix", 32);
	tmp.put("employeeAvgCountPreviousYear", 33);
	tmp.put("retrieved_at", 34);
	tmp.put("totalCount", 35);
	tmp.put("fiscalReceiptInfos", 36);
	tmp.put("result", 37);
	tmp.put("factura_serie", 38);
	tmp.put("BAR_CODE_UNIT", 39);
	tmp.put("BON_PRINTED", 40);
	tmp.put("id_file", 41);
	tmp.put("NOTA_PRINTED", 42);
	tmp.put("idDepartment", 43);
	tmp.put("idPF", 44);
	tmp.put("categorie", 45);
	tmp.put("clientId", 46);
	tmp.put("defaultFormatter", 47);
	tmp.put("client_email", 48);
	tmp.put("COMPANY_PHONE", 49);
	tmp.put("j", 50);
	tmp.put("CN", 51);
	tmp.put("PRODUS_FIELD_NAME", 52);

	tmp.put("COMPANY_VAT_ENABLED", 53);
	tmp.put("telefonMobil", 54);
	tmp.put("tip_perioada", 55);
	tmp.put("numar", 56);
	tmp.put("DB_CURRENT_VERSION", 57);
	tmp.put("DESTINATION_FULLNAME", 58);
	tmp.put("tip_discount", 59);
	tmp.put("pickup_payment", 60);
	tmp.put("instructions", 61);
	tmp.put("COD_FIELD_NAME", 62);
	tmp.put("close_date", 63);
	tmp.put("id_menu", 64);
	tmp.put("PRODUCT_TYPE_NAME", 65);
	tmp.put("statusUrl", 66);
	tmp.put("NUMARATOR", 67);
	tmp.put("enclosedProducts", 68);
	tmp.put("retur", 69);
	tmp.put("language", 70);
	tmp.put("legalReprezentativeId", 71);
	tmp.put("idCategory", 72);
	tmp.put("operatorEmail", 73);
	tmp.put("IntreZile", 74);
	tmp.put("requestPassword", 75);
	tmp.put("COMPANY_REG_COM_ID", 76);
	tmp.put("COUNTRY", 77);
	tmp.put("nrZileScadenta", 78);
	tmp.put("stockTime", 79);
	tmp.put("polygonName", 80);
	tmp.put("INDEX", 81);
	tmp.put("detaliiPlata", 82);
	tmp.put("FILE_FIELD_NAME", 83);
	tmp.put("barcode", 84);
	tmp.put("PRODUCT_CATS", 85);
	tmp.put("orderUUID", 86);
	tmp.put("CONTRIBUTII", 87);
	tmp.put("RESIDENT", 88);
	tmp.put("nr_order", 89);
	tmp.put("chitanta_platit", 90);
	tmp.put("count", 91);
	tmp.put("EN", 92);
	tmp.put("MAIN_UNIT", 93);
	tmp.put("LIB_DEVER_JAR_NAME", 94);
	tmp.put("port", 95);
	tmp.put("activ", 96);
	tmp.put("factura_scadenta", 97);
	tmp.put("DeverTopDelivery", 98);
	tmp.put("PERIOADA_FIELD_NAME", 99);
	tmp.put("publicKeyByteArrayBase64", 100);
	tmp.put("NUME_FIELD_NAME", 101);
	tmp.put("payment_details", 102);
	tmp.put("GPS_PLACECATEGORY", 103);
	tmp.put("id_produs", 104);
	tmp.put("title", 105);
	tmp.put("content", 106);
	tmp.put("PRODUCT_UNITS", 107);
	tmp.put("SECTIE_FIELD_NAME", 108);
	tmp.put("documentDePlata", 109);
	tmp.put("analiticClient", 110);
	tmp.put("addSectieAutomatically", 111);
	tmp.put("factura_furnizor", 112);
	tmp.put("outReaderDevice", 113);
	tmp.put("unitateMasura", 114);
	tmp.put("codClient", 115);
	tmp.put("TELEFON_FIELD_NAME", 116);
	tmp.put("cod_dep", 117);
	tmp.put("licenseRequest", 118);
	tmp.put("externalId", 119);
	tmp.put("persoanaContact", 120);
	tmp.put("label", 121);
	tmp.put("message", 122);
	tmp.put("commonAttr", 123);
	tmp.put("localFilename", 124);
	tmp.put("PRODUCT_TYPE", 125);
	tmp.put("bdID", 126);
	tmp.put("INVALID_REQUEST", 127);
	tmp.put("BUILDING_NO", 128);
	tmp.put("RATA", 129);
	tmp.put("SingleProductSalePOS", 130);

	tmp.put("stockMomentanDecimals", 131);
	tmp.put("openRelayInwardsCodes", 132);
	tmp.put("happy_hour", 133);
	tmp.put("requestProperties", 134);
	tmp.put("nume_sectie", 135);
	tmp.put("companyName", 136);
	tmp.put("discount", 137);
	tmp.put("enumeratedValues", 138);
	tmp.put("punctDeLucru", 139);
	tmp.put("errorsFromServer", 140);
	tmp.put("HAPPY_HOUR_FIELD_NAME", 141);
	tmp.put("id", 142);
	tmp.put("idPromo", 143);
	tmp.put("ID", 144);
	tmp.put("order", 145);
	tmp.put("client_phone", 146);
	tmp.put("MAIN_TO_SEC_UM", 147);
	tmp.put("visibleIfNoInitialValue", 148);
	tmp.put("index", 149);
	tmp.put("COMPANY_VAT_AT_CASHIN", 150);
	tmp.put("buttonClassname", 151);
	tmp.put("rowConstraints", 152);
	tmp.put("aviz_serie", 153);
	tmp.put("id_sectie", 154);
	tmp.put("systemInfo", 155);
	tmp.put("DB_MAJOR_VERSION", 156);
	tmp.put("field", 157);
	tmp.put("codSyncPersJuridica", 158);
	tmp.put("orders", 159);
	tmp.put("numeProdus", 160);
	tmp.put("chitanta_numar", 161);
	tmp.put("BUILDING_TYPE", 162);
	tmp.put("status", 163);
	tmp.put("COUNTRY_CODE", 164);
	tmp.put("LOGO_FILE", 165);
	tmp.put("city", 166);
	tmp.put("clientName", 167);
	tmp.put("lastOrder", 168);
	tmp.put("plati", 169);
	tmp.put("payments", 170);
	tmp.put("parola", 171);
	tmp.put("mandatory", 172);
	tmp.put("PF_FIRSTNAME", 173);
	tmp.put("products", 174);

	tmp.put("NUME_PRENUME_FIELD_NAME", 175);
	tmp.put("platitorTVA", 176);
	tmp.put("adrese", 177);
	tmp.put("COMPANY_VATID", 178);
	tmp.put("processId", 179);
	tmp.put("adresa", 180);
	tmp.put("nationalitate", 181);
	tmp.put("deliveryDate", 182);
	tmp.put("DeverTopMenu", 183);
	tmp.put("PRICES", 184);
	tmp.put("STATUS_COMANDA", 185);
	tmp.put("client_first_name", 186);
	tmp.put("mod_preparare", 187);
	tmp.put("LOCAL_IP", 188);
	tmp.put("START_DATE", 189);
	tmp.put("addProductAutomatically", 190);
	tmp.put("IS_COMPANY", 191);
	tmp.put("delayedStartMillis", 192);
	tmp.put("url", 193);
	tmp.put("Procent", 194);
	tmp.put("to_push", 195);
	tmp.put("suma_max_nota_zi", 196);
	tmp.put("names", 197);
	tmp.put("CITY", 198);
	tmp.put("updateOtherFields", 199);
	tmp.put("layoutConstraints", 200);
	tmp.put("hops", 201);
	tmp.put("attributes", 202);
	tmp.put("ValFixa", 203);
	tmp.put("filterValues", 204);
	tmp.put("dbPass", 205);
	tmp.put("codes", 206);
	tmp.put("contactData", 207);
	tmp.put("startedAt", 208);
	tmp.put("IS_DAEMON", 209);
	tmp.put("installIdDetailsURL", 210);
	tmp.put("mode", 211);
	tmp.put("COMANDA_FERMA", 212);
	tmp.put("GPS_LONGITUDE", 213);
	tmp.put("pret_original", 214);
	tmp.put("host", 215);
	tmp.put("credit", 216);
	tmp.put("place_id", 217);
	tmp.put("lat", 218);
	tmp.put("customerInvoiceDetails", 219);
	tmp.put("paginaWeb", 220);
	tmp.put("UNIT", 221);
	tmp.put("VANZARE", 222);
	tmp.put("codSyncClient", 223);
	tmp.put("nume", 224);
	tmp.put("idCountry", 225);
	tmp.put("separator", 226);
	tmp.put("installId", 227);
	tmp.put("license", 228);
	tmp.put("to_print", 229);
	tmp.put("fiscal", 230);
	tmp.put("ALTERATION_REQUESTED", 231);
	tmp.put("header", 232);
	tmp.put("BAR_CODE_EAN13", 233);
	tmp.put("facturaHeader", 234);
	tmp.put("MenuSale", 235);
	tmp.put("CURRENT_DATE", 236);
	tmp.put("idPlatou", 237);
	tmp.put("code", 238);
	tmp.put("DB_SERVER_PORT", 239);
	tmp.put("PARENT_FIELD_NAME", 240);
	tmp.put("PARAM_VALIDATION_FAILED", 241);
	tmp.put("total", 242);
	tmp.put("addCategoryAutomatically", 243);
	tmp.put("PRODUS_FINIT", 244);
	tmp.put("ORDINE_FIELD_NAME", 245);
	tmp.put("ORDER_FIELD_NAME", 246);
	tmp.put("allowedMessagesTypes", 247);
	tmp.put("availableDiscountBeforeNota", 248);
	tmp.put("Inchis", 249);
	tmp.put("idTipCont", 250);
	tmp.put("osm_id", 251);
	tmp.put("cod_fiscal", 252);
	tmp.put("src", 253);
	tmp.put("cantitateInMagazie", 254);
	tmp.put("UNITATE_RATA", 255);
	tmp.put("millisBetweenRequests", 256);
	tmp.put("scadeValoareContInwards", 257);
	tmp.put("ROUTER_IP", 258);
	tmp.put("remarks", 259);
	tmp.put("LIB_DEVER_JAR_SHA256", 260);

	tmp.put("pret", 261);
	tmp.put("deliveryInterval", 262);
	tmp.put("county", 263);
	tmp.put("dailyNumber", 264);
	tmp.put("loculNasterii", 265);
	tmp.put("licenseRequestType", 266);
	tmp.put("COMPANY_NATIONAL_ID", 267);
	tmp.put("dataScadenta", 268);
	tmp.put("bank", 269);
	tmp.put("password", 270);
	tmp.put("telefon", 271);
	tmp.put("jsonrpc", 272);
	tmp.put("element", 273);
	tmp.put("FISCAL", 274);
	tmp.put("fallbackTypeIndication", 275);
	tmp.put("MARFA", 276);
	tmp.put("WORKING_DIR", 277);
	tmp.put("MENU_FIELD_NAME", 278);
	tmp.put("completed", 279);
	tmp.put("CURS", 280);
	tmp.put("LIB_CURRENT_VERSION", 281);
	tmp.put("customerName", 282);
	tmp.put("cui", 283);
	tmp.put("focusCycleRoot", 284);
	tmp.put("STARTUP_DATE", 285);
	tmp.put("idDeparment", 286);
	tmp.put("platouNr", 287);
	tmp.put("nota_printed", 288);
	tmp.put("items", 289);
	tmp.put("RO", 290);
	tmp.put("order_id", 291);
	tmp.put("KEY", 292);
	tmp.put("chitantaHeader", 293);
	tmp.put("enclosedCategories", 294);
	tmp.put("dataNasterii", 295);
	tmp.put("PARAMS_ALL", 296);
	tmp.put("bankIban", 297);
	tmp.put("GPS_PLACENAME", 298);
	tmp.put("TOTAL_DISCOUNT", 299);
	tmp.put("roundDecimals", 300);
	tmp.put("paymentType", 301);
	tmp.put("XML_LAUNCHER_DIR", 302);
	tmp.put("INVALID_PARAMS", 303);
	tmp.put("societate", 304);
	tmp.put("CATEGORIE_FIELD_NAME", 305);
	tmp.put("codLocatie", 306);
	tmp.put("id_table", 307);
	tmp.put("email", 308);
	tmp.put("COMPANY_ID", 309);
	tmp.put("uniqueOrderIdentifier", 310);
	tmp.put("key", 311);
	tmp.put("Incasat", 312);
	tmp.put("casCode", 313);
	tmp.put("codSyncPersFizica", 314);
	tmp.put("cod_casa", 315);
	tmp.put("zOrdering", 316);
	tmp.put("cardCode", 317);
	tmp.put("sessionId", 318);
	tmp.put("createdAfter", 319);
	tmp.put("dishSteps", 320);
	tmp.put("CLOSE_DATE", 321);
	tmp.put("status_comanda", 322);
	tmp.put("suma_min_nota", 323);
	tmp.put("login_name", 324);
	tmp.put("uploadUrl", 325);
	tmp.put("uploadURL", 326);
	tmp.put("dateIntrare", 327);
	tmp.put("include_tableware", 328);
	tmp.put("idAgent", 329);
	tmp.put("closureNumber", 330);
	tmp.put("ordine", 331);
	tmp.put("country", 332);
	tmp.put("DB_NAME", 333);
	tmp.put("COTA_TVA", 334);
	tmp.put("source", 335);
	tmp.put("SOCIETATE_CUI", 336);
	tmp.put("dataNumelui", 337);
	tmp.put("id_order", 338);
	tmp.put("DB_SERVER_HOST", 339);
	tmp.put("editableClickCount", 340);
	tmp.put("nume_prenume", 341);
	tmp.put("uz_intern", 342);
	tmp.put("cere_parola", 343);
	tmp.put("inReaderDevice", 344);
	tmp.put("CATEGORY_NAME", 345);
	tmp.put("SINGLEFILE", 346);
	tmp.put("mustSync", 347);
	tmp.put("OS_TYPE", 348);
	tmp.put("global_discount", 349);
	tmp.put("fiscalAddress", 350);
	tmp.put("weight", 351);
	tmp.put("codFurnizor", 352);
	tmp.put("name", 353);
	tmp.put("parentCategory", 354);
	tmp.put("fields", 355);
	tmp.put("PRET_FIELD_NAME", 356);
	tmp.put("ID_FIELD", 357);
	tmp.put("firstname", 358);
	tmp.put("numeCasa", 359);
	tmp.put("PUSH_ORDER", 360);
	tmp.put("color", 361);
	tmp.put("MONEDA_PRET", 362);
	tmp.put("id_servire", 363);
	tmp.put("productIdsForPromotions", 364);
	tmp.put("LIB_MAJOR_VERSION", 365);
	tmp.put("requestComment", 366);
	tmp.put("imageUrl", 367);
	tmp.put("nume_casa", 368);
	tmp.put("analiticFurnizor", 369);
	tmp.put("id_categorie", 370);
	tmp.put("zile_saptamana", 371);
	tmp.put("relayDevice", 372);
	tmp.put("cod_extern", 373);
	tmp.put("INSTRUCTIONS", 374);
	tmp.put("INTERNAL_ERROR", 375);
	tmp.put("calories", 376);
	tmp.put("id_user", 377);
	tmp.put("INVOCATION_EXCEPTION", 378);
	tmp.put("PF_LASTNAME", 379);
	tmp.put("FACTURA", 380);
	tmp.put("solduri", 381);
	tmp.put("layout", 382);
	tmp.put("PC_NAME", 383);
	tmp.put("SOCIETATE_BRAND", 384);
	tmp.put("numeSectie", 385);
	tmp.put("NO_LICENSE_ON_CLIENT", 386);
	tmp.put("secondsForUniquePay", 387);
	tmp.put("ADRESA_FIELD_NAME", 388);
	tmp.put("paymentDate", 389);
	tmp.put("regNo", 390);
	tmp.put("PARSER_ERROR", 391);
	tmp.put("serii", 392);
	tmp.put("type", 393);
	tmp.put("PRODUCT_CODE", 394);
	tmp.put("lastUpdated", 395);
	tmp.put("UM_RATA", 396);
	tmp.put("price", 397);
	tmp.put("MONEDA_RATA", 398);
	tmp.put("GPS_PLACETYPE", 399);
	tmp.put("fax", 400);
	tmp.put("TIPORDER", 401);
	tmp.put("CATEGORY_CODE", 402);
	tmp.put("NUMITOR", 403);
	tmp.put("focusable", 404);
	tmp.put("lastname", 405);
	tmp.put("osm_type", 406);
	tmp.put("resellerId", 407);
	tmp.put("codFiscalClient", 408);
	tmp.put("cod_autentificare2", 409);
	tmp.put("phone", 410);
	tmp.put("cod_autentificare1", 411);
	tmp.put("iban", 412);
	tmp.put("impozitValues", 413);
	tmp.put("lastYearTurnover", 414);
	tmp.put("cod_autentificare3", 415);
	tmp.put("locationCode", 416);
	tmp.put("card", 417);
	tmp.put("EAN13", 418);
	tmp.put("pretVzCuTva", 419);
	tmp.put("suma", 420);
	tmp.put("telefonFix", 421);
	tmp.put("GPS_LATITUDE", 422);
	tmp.put("UNSTRUCTURED_ADDRESS_PLAIN_TEXT", 423);
	tmp.put("Deschis", 424);
	tmp.put("openRelayOutwardsCodes", 425);
	tmp.put("estalished", 426);
	tmp.put("HDD_ID", 427);
	tmp.put("lon", 428);
	tmp.put("polygonUrls", 429);
	tmp.put("refuseAccesInBelowThreshold", 430);
	tmp.put("product_code", 431);
	tmp.put("STATUS_FIELD_NAME", 432);
	tmp.put("idUser", 433);
	tmp.put("COMPANY_INACTIVE", 434);
	tmp.put("serialVersionUID", 435);
	tmp.put("totalIndex", 436);
	tmp.put("STREET_TYPE", 437);
	tmp.put("id_menu_choice", 438);
	tmp.put("idBuletin", 439);
	tmp.put("client_address", 440);
	tmp.put("COUNTY_CODE", 441);
	tmp.put("TABLE_FIELD", 442);
	tmp.put("start_date", 443);
	tmp.put("avizHeader", 444);
	tmp.put("attributesPerProductRole", 445);
	tmp.put("grandparentCategory", 446);
	tmp.put("idStock", 447);
	tmp.put("sectie", 448);
	tmp.put("ENTRANCE", 449);
	tmp.put("parent_client", 450);
	tmp.put("perioada", 451);
	tmp.put("dishes", 452);
	tmp.put("id_location", 453);
	tmp.put("productImportLastImportedReferenceKEY", 454);
	tmp.put("idPersFizica", 455);
	tmp.put("ACCESS_CODE", 456);
	tmp.put("identificator", 457);
	tmp.put("stockMomentanUploadURL", 458);
	tmp.put("idPassport", 459);
	// This last entry holds the highest code, 541, which makes 542 codes in all; NAMES is sized
	// from the map's entry count, not from this number.
	tmp.put("HUMAN_READABLE_FULL_ADDRESS", 460);
	tmp.put("APARTMENT_NO", 461);
	tmp.put("MUST_EXTEND", 462);
	tmp.put("fiscalId", 463);
	tmp.put("allowedRecommendedActionTypes", 464);
	tmp.put("VALOARE_PRET", 465);
	tmp.put("WEIGHT_MODIFIER", 466);
	tmp.put("HOUSE_NO", 467);
	tmp.put("encryptedLicense", 468);
	tmp.put("original_price", 469);
	tmp.put("garantie", 470);
	tmp.put("data", 471);
	tmp.put("METHOD_NOT_FOUND", 472);
	tmp.put("gateName", 473);
	tmp.put("magazie", 474);
	tmp.put("sales", 475);
	tmp.put("employeesAccessSchedule", 476);
	tmp.put("stockMomentanDateFormat", 477);
	tmp.put("dataExport", 478);
	tmp.put("protocol", 479);
	tmp.put("idProduct", 480);
	tmp.put("IMPOZIT", 481);
	tmp.put("contentType", 482);
	tmp.put("societateaNoastra", 483);
	tmp.put("trackingId", 484);
	tmp.put("COUNTY", 485);
	tmp.put("data_creare", 486);
	tmp.put("dests", 487);
	tmp.put("corrupted", 488);
	tmp.put("columnConstraints", 489);
	tmp.put("visible", 490);
	tmp.put("zilele_saptamanii", 491);
	tmp.put("PROUDUCT_TYPES", 492);
	tmp.put("pcName", 493);
	tmp.put("PRODUCT_NAME", 494);
	tmp.put("typeIndication", 495);
	tmp.put("display_name", 496);
	tmp.put("aprovizionareDetalii", 497);
	tmp.put("cetatenie", 498);
	tmp.put("requirePOSPayment", 499);
	tmp.put("blob", 500);
	tmp.put("PRODUCTS", 501);
	tmp.put("clientBean", 502);
	tmp.put("lastModified", 503);
	tmp.put("LIB_DEVER_JAR_SIGNED", 504);
	tmp.put("Permanent", 505);
	tmp.put("values", 506);
	tmp.put("IntreOre", 507);
	tmp.put("saleDate", 508);
	tmp.put("error", 509);
	tmp.put("idJudet", 510);
	tmp.put("id_promoO", 511);
	tmp.put("UNIT_NAME", 512);
	tmp.put("factura_numar", 513);
	tmp.put("STREET_NAME", 514);
	tmp.put("id_promoS", 515);
	tmp.put("checksum", 516);
	tmp.put("alias", 517);
	tmp.put("COMPANY_LEGAL_ADDRESS", 518);
	tmp.put("value", 519);
	tmp.put("stories", 520);
	tmp.put("quantity", 521);
	tmp.put("NO_LICENSE_CHANGES", 522);
	tmp.put("UnuPlusUnuGratis", 523);
	tmp.put("stockMomentanChunkSize", 524);
	tmp.put("id_client", 525);
	tmp.put("valoare", 526);
	tmp.put("separare_nota_nr", 527);
	tmp.put("denumire", 528);
	tmp.put("PF_CNP", 529);
	tmp.put("cota", 530);
	tmp.put("serie", 531);
	tmp.put("firstOrder", 532);
	tmp.put("PARAMS_MODULES", 533);
	tmp.put("locations", 534);
	tmp.put("aprovizionareZiua", 535);
	tmp.put("category", 536);
	tmp.put("user", 537);
	tmp.put("symmetricalKeyEncrypted", 538);
	tmp.put("account", 539);
	tmp.put("fullNameLowerCase", 540);
	tmp.put("LOCATION_FIELD", 541);

	// The caller receives the only reference to this map; it is stored once in NAME_INDEX and
	// never handed out.
	return tmp;
    }

    /**
     * Reads the next member name and returns its code, or -1 when the name is not in the table;
     * for example "price" yields 397 and "prices" yields -1. The name is consumed either way, so
     * the reader then stands at that member's value, and a caller that gets -1 must still read or
     * skip that value before asking for the next name. Gson's nextName throws if the next token is
     * not a name.
     */
    @Override
    public final int nextNameIndex(JsonReader jsonReader) throws IOException {
	String nextName = jsonReader.nextName();
	// The lookup is exact and case-sensitive. A miss returns null, which the check below turns
	// into -1 so that it is never unboxed.
	Integer index = NAME_INDEX.get(nextName);
	if (index == null) {
	    return -1;
	} else {
	    return index;
	}
    }

    /**
     * Reads the next string value and maps it through the same table as member names. A value
     * "FACTURA" yields 380, and any text outside the table yields -1. Because one table serves
     * both names and values, a value can share a code with a member name such as "price". If the
     * next token is a number, Gson's nextString returns its text form, which is then looked up
     * like any other text.
     */
    @Override
    public final int nextStringIndex(JsonReader jsonReader) throws IOException {
	String nextString = jsonReader.nextString();
	// The value is consumed before the lookup, so an unknown value still advances the reader past
	// it.
	Integer index = NAME_INDEX.get(nextString);
	if (index == null) {
	    return -1;
	} else {
	    return index;
	}
    }

    /** Writes the member name whose code is given. */
    @Override
    public final void writeName(JsonWriter jsonWriter, int index) throws IOException {
	// Looks the code up in the inverted array, so a code returned by nextNameIndex writes back
	// exactly the name that was read; for example 353 writes "name". The code must lie in 0
	// through NAMES.length - 1. The reader's miss value, -1, is outside that range and throws
	// ArrayIndexOutOfBoundsException, so callers must not pass a miss back here.
	jsonWriter.name(NAMES[index]);
    }

    /** Writes the string value whose code is given. */
    @Override
    public final void writeValue(JsonWriter jsonWriter, int index) throws IOException {
	// Uses the same array and the same range rule as writeName, but emits the text as a JSON
	// string value rather than a member name; 380 writes the value "FACTURA".
	jsonWriter.value(NAMES[index]);
    }

}
