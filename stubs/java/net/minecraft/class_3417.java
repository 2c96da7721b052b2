// Stand-in for Minecraft 1.20.1 (class_3417, SoundEvents: the four the mod plays), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public final class class_3417
{
    private class_3417() {}

    public static final class_3414 field_15195 = new class_3414(new class_2960("minecraft", "ui.toast.challenge_complete"));
    public static final class_3414 field_15081 = new class_3414(new class_2960("minecraft", "block.note_block.bass"));
    public static final class_3414 field_15226 = new class_3414(new class_2960("minecraft", "item.book.page_turn"));
    private static final class_3414 NOTE_BLOCK_BELL = new class_3414(new class_2960("minecraft", "block.note_block.bell"));
    public static final class_6880<class_3414> field_14725 = () -> NOTE_BLOCK_BELL;
}
