/*
 * Lists the app's SQLite tables as fixed AppTable instances tagged with ids 0 to 20, and answers
 * both SchemaDefinition questions for each: its CREATE TABLE statement and its table name. Both
 * methods switch on the same id, so an instance's name and its DDL always describe the same table.
 * Any id outside 0–19 falls through to Trips in both methods.
 */
package com.cyletec;

public final class AppTable implements SchemaDefinition {

    /**
     * Ids run consecutively from 0, and each must match its case label in both createSql and
     * getTableName, since nothing else ties a constant to its table.
     */
    public static final AppTable BEACON_SCAN = new AppTable(0);
    public static final AppTable COMMUTING_ROUTES = new AppTable(1);
    public static final AppTable COUPONS = new AppTable(2);
    public static final AppTable EXTERNAL_TICKETS = new AppTable(3);
    public static final AppTable FARE_NETWORK_TRAVEL_CARDS = new AppTable(4);
    public static final AppTable GHETTOBOX = new AppTable(5);
    public static final AppTable INTERNATIONAL_TRAVELCARDS = new AppTable(6);
    public static final AppTable NATIVE_TICKETS = new AppTable(7);
    public static final AppTable NUMBER_PLATES = new AppTable(8);
    public static final AppTable OEVG_BALANCES = new AppTable(9);
    public static final AppTable PLACES = new AppTable(10);
    public static final AppTable POLYLINE = new AppTable(11);
    public static final AppTable SAVED_TRIPS = new AppTable(12);
    public static final AppTable SCREEN_TICKETS = new AppTable(13);
    public static final AppTable SEARCHED_PLACES = new AppTable(14);
    public static final AppTable SWISS_PASS_TRAVEL_CARDS = new AppTable(15);
    public static final AppTable TF2_USER_TILE = new AppTable(16);
    public static final AppTable TICKET_GROUP_INFO = new AppTable(17);
    public static final AppTable PURCHASED_TICKETS = new AppTable(18);
    public static final AppTable TRAVELERS = new AppTable(19);
    public static final AppTable TRIPS = new AppTable(20);

    /**
     * The only state, and it selects the table in both switches, so two instances with the same id
     * behave identically.
     */
    public final int tableId;

    /**
     * The constructor is public and accepts any int. Ids beyond 19, negative ones included,
     * produce Trips in both methods; e.g. new AppTable(42).getTableName() returns Trips.
     */
    public AppTable(int tableId) {
        this.tableId = tableId;
    }

    /**
     * Returns a single CREATE TABLE statement without IF NOT EXISTS, so running it on a database
     * that already holds the table makes SQLite fail with a table-exists error. Run it only while
     * creating the schema.
     */
    @Override
    public final String createSql() {
        switch (tableId) {
            case 0:
                // In SQLite, _id INTEGER PRIMARY KEY aliases the rowid, so an insert that leaves
                // _id out gets the next id automatically. The same holds for every other table
                // keyed by _id INTEGER PRIMARY KEY.
                return "CREATE TABLE BeaconScan (_id INTEGER PRIMARY KEY, timestamp INTEGER, major_id INTEGER, minor_id INTEGER)";
            case 1:
                // The three via stops are flattened into numbered column triples, via0 to via2,
                // each holding an id, a display name and a type, so one route row can hold at most
                // three vias.
                return "CREATE TABLE CommutingRoutes (_id TEXT PRIMARY KEY, from_id TEXT, from_displayname TEXT, from_type TEXT, to_id TEXT, to_displayname TEXT, to_type TEXT, via0_id TEXT, via0_displayname TEXT, via0_type TEXT, via1_id TEXT, via1_displayname TEXT, via1_type TEXT, via2_id TEXT, via2_displayname TEXT, via2_type TEXT, outwards_earliest TEXT, outwards_latest TEXT, outwards_blocked_trips TEXT, backwards_earliest TEXT, backwards_latest TEXT, backwards_blocked_trips TEXT, days_of_week TEXT, paused INTEGER, creation_timestamp INTEGER, info_title TEXT, info_icon TEXT, info_from INTEGER, info_until INTEGER, version TEXT)";
            case 2:
                // SQLite lets a non-INTEGER primary key hold NULL unless it is declared NOT NULL,
                // so the explicit NOT NULL is what makes a coupon code mandatory.
                return "CREATE TABLE Coupons (code TEXT NOT NULL PRIMARY KEY, title TEXT NOT NULL, subtitle TEXT, valid_from TEXT, valid_to TEXT)";
            case 3:
                return "CREATE TABLE ExternalTickets (ticketId TEXT PRIMARY KEY, title TEXT, description TEXT, instruction TEXT, buttonText TEXT, url TEXT)";
            case 4:
                return "CREATE TABLE FareNetworkTravelCards (_id INTEGER PRIMARY KEY, mobserv_id TEXT, traveler_id INTEGER, code INTEGER, name TEXT, zalririx_id TEXT, all_zones INTEGER, travel_class TEXT, zones TEXT)";
            case 5:
                return "CREATE TABLE Ghettobox (hash TEXT PRIMARY KEY, name TEXT, title TEXT, text TEXT, linkTitle TEXT, linkUrl TEXT, ontime INTEGER, offtime INTEGER, read INTEGER)";
            case 6:
                return "CREATE TABLE InternationalTravelcards (_id INTEGER PRIMARY KEY, traveler_id INTEGER, type TEXT, display_name TEXT, country_code TEXT, identification TEXT, identification_hint TEXT)";
            case 7:
                return "CREATE TABLE NativeTickets (ticketId TEXT PRIMARY KEY, productName TEXT NOT NULL, ticketHolder TEXT NOT NULL, price TEXT NOT NULL, infoLines TEXT NOT NULL, details TEXT NOT NULL, travelClass TEXT, badge TEXT, subtitleLines TEXT, ticketHolderDateOfBirth TEXT, ticketHolderTravelCard TEXT, qrCodeContent TEXT, transportDesignations TEXT, accommodations TEXT)";
            case 8:
                return "CREATE TABLE NumberPlates (id TEXT PRIMARY KEY, number_plate TEXT NOT NULL, description TEXT)";
            case 9:
                // The key is the pair contract_id and position_id, so one contract can own several
                // balance rows, one per position, and inserting the same pair twice conflicts.
                return "CREATE TABLE OevgBalances (contract_id TEXT NOT NULL, position_id TEXT NOT NULL, balance TEXT NOT NULL, status_messages TEXT NOT NULL, PRIMARY KEY (contract_id, position_id))";
            case 10:
                return "CREATE TABLE Places (id TEXT PRIMARY KEY, title TEXT, normalized_title TEXT, address TEXT, type TEXT, latitude REAL, longitude REAL, external_id TEXT, icon_type TEXT)";
            case 11:
                return "CREATE TABLE Polyline (app_id TEXT PRIMARY KEY, polyline TEXT, geo_route_id TEXT)";
            case 12:
                // alternative_selected defaults to 0, so an insert that omits it stores 0. No
                // other statement in this switch declares a DEFAULT.
                return "CREATE TABLE SavedTrips (app_id TEXT PRIMARY KEY, trip_id TEXT, subscription_id TEXT, last_modified_timestamp STRING, order_item_ids TEXT, deleted INTEGER, local_user_id TEXT, needs_refresh INTEGER, my_journey_id TEXT, alternative_selected INTEGER DEFAULT 0)";
            case 13:
                return "CREATE TABLE ScreenTickets (ticketId TEXT PRIMARY KEY, contentHtml TEXT, qrCodeContent TEXT)";
            case 14:
                // normalized_title is the key, so two searches whose titles normalize to the same
                // text can't occupy two rows.
                return "CREATE TABLE SearchedPlaces (normalized_title TEXT PRIMARY KEY, external_id TEXT, title TEXT, type TEXT, latitude REAL, longitude REAL, timestamp INTEGER, favorite INTEGER, icon_type TEXT)";
            case 15:
                return "CREATE TABLE SwissPassTravelCards (_id INTEGER PRIMARY KEY, traveler_id INTEGER, type TEXT, contract_state TEXT, contract_family TEXT, contract_id TEXT, contract_position_id TEXT, order_id TEXT, oevg_activated INTEGER, name TEXT, fare_network_travel_card_id INTEGER, travel_card_type TEXT, valid_from TEXT, valid_to TEXT, deposit_from TEXT, deposit_to TEXT, subtitle_lines TEXT, subtitle_accessibility TEXT, easyride_allowed INTEGER, easyride_display_mode TEXT, status_messages TEXT)";
            case 16:
                return "CREATE TABLE Tf2UserTile (_id INTEGER PRIMARY KEY, type TEXT, externalId TEXT, longitude REAL, latitude REAL, locationName TEXT, customTitle TEXT, customSubtitle TEXT, customImagePath TEXT, customImagePathVersion INTEGER, row INTEGER, column INTEGER, rowSpan INTEGER, columnSpan INTEGER)";
            case 17:
                return "CREATE TABLE TicketGroupInfo (groupId TEXT PRIMARY KEY, orderItemIds TEXT, travelDate TEXT, validFrom TEXT, validUntil TEXT, displayInfo TEXT, travelGroup TEXT, notifications TEXT, reservations TEXT, showTicketGroupDetails INTEGER)";
            case 18:
                // Display info is spread across displayInfo_ prefixed columns here, while
                // TicketGroupInfo keeps its displayInfo in a single TEXT column.
                return "CREATE TABLE PurchasedTickets (ticketId TEXT PRIMARY KEY, orderItemId TEXT, dossierId TEXT, infoLine TEXT, validFrom TEXT, validUntil TEXT, refundState TEXT, isB2B INTEGER, ticketType TEXT, traveler TEXT, travelClass TEXT, discountCard TEXT, swissPassOrGuestId TEXT, paymentMethodType TEXT, displayInfo_ticketType TEXT, displayInfo_additionalInfo TEXT, displayInfo_titleLine_firstSegment TEXT, displayInfo_titleLine_lastSegment TEXT, displayInfo_titleLine_direction TEXT, displayInfo_alternativeTitleLine TEXT, displayInfo_connectionBound INTEGER)";
            case 19:
                return "CREATE TABLE Travelers (_id INTEGER PRIMARY KEY, family_name TEXT, first_name TEXT, date_of_birth TEXT, travelcard_type TEXT, logged_in INTEGER)";
            // Reached by id 20 and by every id that no case names.
            default:
                // is_temporary is NOT NULL and has no default, so each insert into Trips must
                // supply it or SQLite rejects the row with a constraint error.
                return "CREATE TABLE Trips (app_id TEXT PRIMARY KEY, trip_id TEXT, next_refresh INTEGER, last_refreshed INTEGER, geo_route_id TEXT, etag TEXT, summary TEXT, header TEXT, detail TEXT, companion TEXT, is_temporary INTEGER NOT NULL, price_info TEXT)";
        }
    }

    /**
     * Returns the same name that createSql writes for that id; e.g. id 9 gives OevgBalances,
     * matching CREATE TABLE OevgBalances. When adding a table, keep the two switches aligned.
     */
    @Override
    public final String getTableName() {
        switch (tableId) {
            case 0:
                return "BeaconScan";
            case 1:
                return "CommutingRoutes";
            case 2:
                return "Coupons";
            case 3:
                return "ExternalTickets";
            case 4:
                return "FareNetworkTravelCards";
            case 5:
                return "Ghettobox";
            case 6:
                return "InternationalTravelcards";
            case 7:
                return "NativeTickets";
            case 8:
                return "NumberPlates";
            case 9:
                return "OevgBalances";
            case 10:
                return "Places";
            case 11:
                return "Polyline";
            case 12:
                return "SavedTrips";
            case 13:
                return "ScreenTickets";
            case 14:
                return "SearchedPlaces";
            case 15:
                return "SwissPassTravelCards";
            case 16:
                return "Tf2UserTile";
            case 17:
                return "TicketGroupInfo";
            case 18:
                return "PurchasedTickets";
            case 19:
                return "Travelers";
            // Same fallthrough as createSql: id 20 and any unlisted id give Trips.
            default:
                return "Trips";
        }
    }
}
