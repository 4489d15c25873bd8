/*
 * Holds one clan's record as public mutable fields, three lists and a skill array, filled by
 * whichever constructor suits the available data. A static check reports whether the shared game
 * state is one of three values.
 */
package unnamed;

public final class ClanData {

    public String clanName, clanNotice;
    public String clanMaster;
    public int level, exp, memberCount, maxMembers, point, score, rank;
    public int capacity = 0;
    public int gold = 20;
    public int gold2, fame, war;
    public short clanId;
    /**
     * Stays -1 unless the three-argument constructor supplies an emblem.
     */
    public short emblem = -1;
    public byte flags = 0, state = 0, grade = 0;
    public ElementList members = new ElementList("MainClan.vecMem");
    public ElementList chatMembers = new ElementList("MainClan.vecChatClan");
    public ElementList achievements = new ElementList("MainClan.vecAchi");
    public short[] skills = new short[5];

    public ClanData() {
    }

    public ClanData(short id, short emblem, byte rank) {
        this.clanId = id;
        this.emblem = emblem;
        // The byte rank widens into the int field.
        this.rank = rank;
    }

    public ClanData(short id, String name) {
        this.clanId = id;
        this.clanName = name;
        // Replaces the default skill array with a new five-slot one.
        this.skills = new short[5];
    }

    /**
     * Reads only the static GameState.currentState, so no instance is needed; true for 0, 1 or 2
     * only.
     */
    public static boolean isValidState() {
        return GameState.currentState == 0
                || GameState.currentState == 1
                || GameState.currentState == 2;
    }
}
