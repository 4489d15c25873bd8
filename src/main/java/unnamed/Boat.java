/*
 * A bobbing boat effect that keeps a list of short-lived Particle effects and paints itself in
 * layers over the water. Each update moves and expires the particles, counts down windTimer and
 * steps the bob phase. Once the timer is spent, update snaps y to World.waterY before recomputing
 * sortY. paint calls drawEffects, drawParts and drawBody in that order, so layer -1 particles and
 * segment 0 sit under segments 1 and 2, the attached sprite and the rider segment, which sit under
 * segment 3, the wake and the remaining particles. spawnEffect fills the particle list,
 * clearEffects pushes it to the back layer, and setPosition or setLowPosition rebuild the hit box
 * from x and facing.
 */
package unnamed;

public final class Boat
extends Effect{
    /**
     * A value of -1 means no attached sprite, because drawParts draws only when this is 0 or more.
     * syncWithTarget fills it from the pooled object's target x, narrowed to short.
     */
    public short spriteId = -1;

    /**
     * spawnEffect sets this and clearEffects clears it. clearEffects moves particles to layer -1
     * only while it is true.
     */
    private boolean active = true;

    public boolean visible = true;

    public boolean dirty = false;

    /**
     * How far x is shifted toward the facing side in the constructor and resetTo. spawnEffect and
     * the hit-box methods use the same shift.
     */
    public int segmentCount = 12;

    public static int segmentSize = 12;

    /**
     * Picks the rider segment drawn as 100 plus side in drawParts. A value of -1 is drawn as 3.
     */
    private byte side = 2;

    public static Image bodyImage;

    public static Image wakeImage;

    public static Image wakeImageAlt;

    public static Image wakeImageDark;

    public static FrameSheet playerSpriteSheet;

    public static FrameSheet splashAnimation;

    public static FrameSheet rippleAnimation;

    public static FrameSheet foamAnimation;

    public static FrameSheet npcSpriteSheet;

    /**
     * Every loop casts these elements to Particle, so only Particle objects may be added.
     */
    public ElementList parts = new ElementList("Boat.vecEff");

    /**
     * The hit box is rebuilt only by setPosition or setLowPosition, not when x or y changes.
     */
    public int hitX;

    public int hitY;

    public int hitWidth;

    public int hitHeight;

    /**
     * Four segment ids: entry i is drawn as segment layer i. When it is null, all segment drawing
     * is skipped, including the rider segment.
     */
    public short frameTable[] = { 0, 1, 2, 3 };

    /**
     * Drops by one per update. At zero, update pins y to World.waterY every frame until resetTo
     * restores 40.
     */
    private int windTimer = 40;

    private int lastFrameTick = 0;

    private int animFrame = 0;

    // The boat's art, numbered in pack "boat": absent images stay null and draw nothing.
    static {
        final PropertyTable pack = new PropertyTable( "boat" );
        bodyImage = ImageUtil.getImageAll( (short)0, pack, (short)0 ).image;
        wakeImage = ImageUtil.getImageAll( (short)1, pack, (short)0 ).image;
        wakeImageAlt = ImageUtil.getImageAll( (short)2, pack, (short)0 ).image;
        wakeImageDark = ImageUtil.getImageAll( (short)3, pack, (short)0 ).image;
        // seven splash frames; the rider sheets hold two frames for each of the sides 100 to 103
        splashAnimation = new FrameSheet( ImageUtil.getImageAll( (short)4, pack, (short)0 ), 4, 7 );
        playerSpriteSheet = new FrameSheet( ImageUtil.getImageAll( (short)5, pack, (short)0 ), 5, 8 );
        npcSpriteSheet = new FrameSheet( ImageUtil.getImageAll( (short)6, pack, (short)0 ), 6, 8 );
    }

    /**
     * facing becomes 2 or 0, and x moves segmentCount toward that side. For example, x 200 gives
     * 212 for facing 2 and 188 otherwise. syncWithTarget then picks up the sprite id.
     */
    public Boat( final short objectId, final int x, final int y, final int baseYOffset, final byte facing ){
        this.width = 100;
        this.height = 70;
        this.sortOffset = -50;
        this.windDirection = 3;
        this.objectId = objectId;

        this.y = y;
        this.sortY = y + this.sortOffset;
        this.bobOffset = 0;

        this.facing = (byte)( facing == 2 ? 2 : 0 );
        this.x = x + ( facing == 2 ? this.segmentCount : -this.segmentCount );
        this.status = 1;
        this.syncWithTarget();
    }

    /**
     * Leaves spriteId unchanged when the pool has no object for objectId, the object has no
     * target, or the title scene is showing.
     */
    public final void syncWithTarget(){
        final ObjectPool overlay = ObjectPool.get_Object( this.objectId, (byte)0 );
        if( overlay != null && overlay.target != null && GameState.scene != GameState.titleScene ){
            this.spriteId = (short) overlay.target.x;
        }
    }

    /**
     * Stores the given array itself, so later writes to it show on screen. drawing reads indexes 0
     * to 3, so the table needs at least four entries.
     */
    public final void setFrameTable( final short[] table, final byte side ){
        this.frameTable = table;
        this.side = side;
    }

    @Override
    public final void paint( final Graphics graphics )
    {
        if( this.visible ){
            drawEffects( graphics );

            drawParts( graphics );

            drawBody( graphics );
        }
    }

    @Override
    public final void update(){
        // updateEffects has already decremented windTimer, so a fresh timer of 40 pins y on the
        // 40th update.
        updateEffects();
        updateWind();

        // once the timer runs out the boat settles back on the water line
        if( this.windTimer <= 0 ){
            this.y = World.waterY;
        }

        // Recomputed after any snap so depth sorting follows the new y.
        this.sortY = this.y + this.sortOffset;
    }

    /**
     * x and facing must be set before setPosition, because the hit box is derived from them.
     * Restoring windTimer lets the boat float free for another 40 updates.
     */
    public final void resetTo( final int x, final int y, final int bobOffset, final byte facing ){
        this.y = y;
        this.bobOffset = bobOffset;

        this.facing = (byte)( facing == 2 ? 2 : 0 );
        this.x = x + ( facing == 2 ? this.segmentCount : -this.segmentCount );
        this.setPosition( 0, 0 );
        this.windTimer = 40;
    }

    /**
     * Draws only particles on layer -1, then segment 0. The frame index is frame / frameDelay
     * wrapped by frameCount. For example, frame 10 with delay 3 on a 7-frame sheet shows frame 3.
     */
    public final void drawEffects( final Graphics graphics ){
        for( int i = 0; i < this.parts.size(); ++i ) {
            final Particle effect = (Particle)this.parts.elementAt( i );
            if( effect.layer == -1 ){
                if( effect.kind == 2 ){
                    Boat.splashAnimation.drawFrame( effect.frame / effect.frameDelay % Boat.splashAnimation.frameCount, effect.x, effect.y, effect.scale, 3, graphics );
                } else if( effect.kind == -1 ){
                    FrameSheet sheet = Boat.playerSpriteSheet;
                    // altGraphics swaps in the npc sheet for both rider-style kinds.
                    if( Settings.altGraphics ){
                        sheet = Boat.npcSpriteSheet;
                    }
                    sheet.drawFrame( effect.frame / effect.frameDelay % sheet.frameCount, this.x + ( this.facing == 2 ? 37 : -37 ), this.y + this.bobOffset / 2 + Boat.segmentSize - 3, this.facing, 3, graphics );
                } else{
                    FrameSheet sheet = Boat.playerSpriteSheet;
                    if( Settings.altGraphics ){
                        sheet = Boat.npcSpriteSheet;
                    }
                    sheet.drawFrame( effect.frame / effect.frameDelay % sheet.frameCount, effect.x, effect.y, effect.scale, 3, graphics );
                }
            }
        }

        if( this.frameTable != null ){
            SegmentRenderer.drawSegment( graphics, this.frameTable[ 0 ], 0, this.x, this.y, this.bobOffset, this.facing );
        }
    }

    /**
     * Draws nothing when frameTable is null, including the attached sprite.
     */
    public final void drawParts( final Graphics graphics ){
        if( this.frameTable != null ){
            SegmentRenderer.drawSegment( graphics, this.frameTable[ 1 ], 1, this.x, this.y, this.bobOffset, this.facing );

            SegmentRenderer.drawSegment( graphics, this.frameTable[ 2 ], 2, this.x, this.y, this.bobOffset, this.facing );

            SpriteImage sprite;
            if( this.spriteId >= 0 && ( sprite = SpriteRegistry.getSprite( this.spriteId ) ) != null && sprite.image != null ){
                // shimmer alternates between 0 and 1 every 6 ticks, so the sprite sits 16 or 15
                // pixels toward the facing side and shimmers by one pixel.
                final int shimmer = GameState.tick / 6 % 2;
                int spriteOffset = -( 16 - shimmer );
                if( this.facing == 2 ){
                    spriteOffset = 16 - shimmer;
                }

                // ratio is treated as unset at -1, so set_Frame runs before ratio is read.
                if( sprite.ratio == -1 ){
                    sprite.set_Frame();
                }

                // A ratio of 0 or 1 means a single frame, so the whole image is drawn.
                if( sprite.ratio <= 1 ){
                    graphics.drawRegion
                    (
                        sprite.image,
                        this.x + spriteOffset,
                        this.y - 30 - this.bobOffset,
                        3
                    );
                } else{
                    // the last frame is held longer than the others
                    final byte holdTicks = (byte)( ( this.animFrame < sprite.ratio - 1 ) ? 3 : 15 );

                    // A frame advances once the gap passes holdTicks. That is every fourth tick
                    // for most frames and after 16 ticks on the last. The absolute value also lets
                    // the animation move on when tick falls below lastFrameTick.
                    if( RandomSource.abs( GameState.tick - this.lastFrameTick ) > holdTicks ){
                        ++this.animFrame;
                        // Wraps to the first frame after frame ratio - 1.
                        if( this.animFrame >= sprite.ratio ){
                            this.animFrame = 0;
                        }

                        this.lastFrameTick = GameState.tick;
                    }

                    // Multi-frame sprites are a vertical strip of square frames, each one
                    // sprite.width on a side. For example, animFrame 2 with width 20 reads
                    // from row 40.
                    graphics.drawRegion
                    (
                        sprite.image,
                        0,
                        this.animFrame * sprite.width,
                        sprite.width,
                        sprite.width,
                        0,
                        this.x + spriteOffset,
                        this.y - 30 - this.bobOffset,
                        3
                    );
                }
            }

            byte riderSide = this.side;
            if( this.side == -1 ){
                riderSide = 3;
            }
            SegmentRenderer.drawSegment( graphics, (short)0, riderSide + 100, this.x, this.y, this.bobOffset, this.facing );
        }
    }

    /**
     * Draws the 59 by 39 top-left region of bodyImage, flipped by facing, lifted with the bob.
     */
    public final void drawHull( final Graphics graphics ){
        graphics.drawRegion
        (
            Boat.bodyImage,
            0,
            0,
            59,
            39,
            this.facing,
            this.x,
            this.y + Boat.segmentSize - 6 - this.bobOffset,
            33
        );
    }

    /**
     * mode is GameState.rideState while a rider is mounted, and 0 otherwise.
     */
    public final void drawBody( final Graphics graphics ){
        byte mode = 0;
        if( GameState.rider != null && GameState.rider.mounted ){
            mode = GameState.rideState;
        }
        drawWake( graphics, mode );
    }

    public final void drawWake( final Graphics graphics, final byte mode ){
        if( this.frameTable != null ){
            SegmentRenderer.drawSegment( graphics, this.frameTable[ 3 ], 3, this.x, this.y, this.bobOffset, this.facing );
        }

        // Nothing animates the wake while paused, so it is not drawn at all.
        if( !GameState.paused ){
            // Mode 0 uses the plain or dark wake; any other mode uses wakeImageAlt.
            if( mode == 0 ){
                if( Settings.altGraphics ){
                    // With altGraphics, the dark wake is skipped entirely when the environment
                    // mode is 2.
                    if( Environment.current.mode != 2 ){
                        // The source row toggles between 0 and 12 every 12 ticks. For example,
                        // tick 13 gives row 12 and tick 30 gives row 0.
                        graphics.drawRegion( Boat.wakeImageDark, 0, 12 * ( GameState.tick / 12 % 2 ), 78, 12, this.facing, this.x, this.y + Boat.segmentSize + 2, 3 );
                    }
                } else{
                    graphics.drawRegion( Boat.wakeImage, 0, 12 * ( GameState.tick / 12 % 2 ), 78, 12, this.facing, this.x, this.y + Boat.segmentSize + 2, 3 );
                }
            } else{
                graphics.drawRegion( Boat.wakeImageAlt, 0, 12 * ( GameState.tick / 12 % 2 ), 78, 12, this.facing, this.x, this.y + Boat.segmentSize + 2, 3 );
            }
        }

        // True only when no rider is mounted (mode 0) and rideState is nonzero. Particles on layer
        // 0 or above are drawn only then.
        if( mode != GameState.rideState ){
            for( int i = 0; i < this.parts.size(); ++i ){
                final Particle effect = (Particle)this.parts.elementAt( i );
                if( effect.layer >= 0 ){
                    if( effect.kind == 2 ){
                        Boat.splashAnimation.drawFrame( effect.frame / effect.frameDelay % Boat.splashAnimation.frameCount, effect.x, effect.y, effect.scale, 3, graphics );
                    } else if( effect.kind == -1 ){
                        FrameSheet sheet = Boat.playerSpriteSheet;
                        if( Settings.altGraphics ){
                            sheet = Boat.npcSpriteSheet;
                        }
                        sheet.drawFrame( effect.frame / effect.frameDelay % sheet.frameCount, this.x + ( this.facing == 2 ? 37 : -37 ), this.y + this.bobOffset / 2 + Boat.segmentSize - 3, this.facing, 3, graphics );
                    } else{
                        FrameSheet sheet = Boat.playerSpriteSheet;
                        if( Settings.altGraphics ){
                            sheet = Boat.npcSpriteSheet;
                        }
                        sheet.drawFrame( effect.frame / effect.frameDelay % sheet.frameCount, effect.x, effect.y, effect.scale, 3, graphics );
                    }
                }
            }
        }
    }

    /**
     * Moves each particle by speed and removes it once frame reaches maxFrame.
     */
    public final void updateEffects(){
        for( int i = 0; i < this.parts.size(); ++i ){
            final Particle effect = (Particle)this.parts.elementAt( i );

            effect.x += effect.speed;
            ++effect.frame;
            if( effect.frame >= effect.maxFrame ){
                this.parts.removeElement( effect );
                // Steps back so the loop looks at index i again after the removal.
                --i;
            }
        }

        if( this.windTimer > 0 ){
            --this.windTimer;
        }
    }

    @Override
    public final void updateWind(){
        // When random(40) returns 0, the drift direction is re-picked at random before the limits
        // below are applied.
        if( RandomSource.random( 40 ) == 0 ){
            if( RandomSource.random( 2 ) == 0 ){
                this.windDirection = 3;
            } else{
                this.windDirection = -3;
            }
        }

        // keep the bobbing between -30 and 0
        if( this.bobPhase > 0 && this.windDirection > 0 ){
            this.windDirection = -3;
        } else if( this.bobPhase < -30 && this.windDirection < 0 ){
            this.windDirection = 3;
        }

        this.bobPhase += this.windDirection;

        // Integer division truncates toward zero. For example, phase -25 gives -2 and -5 gives 0.
        // The phase can overshoot to 3 or -33, so the offset stays from -3 to 0.
        this.bobOffset = this.bobPhase / 10;
    }

    /**
     * active is set even when paused, though no particle is then created. Kinds other than -1, 0,
     * 1 and 2 keep Particle's default position and delay.
     */
    public final void spawnEffect( final int x, final int y, final int effect, final byte scale, final int rate ){
        this.active = true;

        if( !GameState.paused ){
            final Particle p = new Particle();
            p.kind = effect;
            // Kind -1 ignores the x and y arguments and starts at the boat.
            if( effect == -1 ){
                p.x = this.x;
                p.y = this.y;
                p.speed = rate;
                p.frameDelay = 3;
            } else if( effect == 0 ){
                // Kind 0 lands a random distance from x toward the facing side.
                final int temp = RandomSource.random( 20, 48 );
                p.x = x + ( (this.facing == 2 ) ? temp : -temp );
                p.y = y + Boat.segmentSize - 3 + this.bobOffset / 2;
                p.speed = rate;
                p.frameDelay = 2;
            } else if( effect == 1 ){
                final int temp = RandomSource.random_Am_0( 30 );
                p.x = x + ( ( this.facing == 2 ) ? this.segmentCount : -this.segmentCount ) + temp;
                p.y = y + Boat.segmentSize - 3 + this.bobOffset / 2;
                p.speed = rate;
                p.frameDelay = 3;
            } else if( effect == 2 ){
                p.x = x + ( (this.facing == 2 ) ? this.segmentCount : -this.segmentCount );
                p.y = y + Boat.segmentSize - 4 + this.bobOffset / 2;
                p.speed = rate;
                p.frameDelay = 3;
                // Layer -1 makes drawEffects draw this splash under the hull segments.
                p.layer = -1;
            }

            p.scale = scale;
            // Each particle lives seven animation frames. For example, delay 3 lasts 21 updates,
            // with frame / 3 running from 0 to 6.
            p.maxFrame = 7 * p.frameDelay;

            this.parts.addElement( p );
        }
    }

    /**
     * Sends every particle to layer -1 so it draws behind the boat. After the first call it does
     * nothing until spawnEffect sets active again.
     */
    public final void clearEffects(){
        if( this.active == true ){
            for( int i = 0; i < this.parts.size(); ++i ){
                final Particle particle = (Particle)this.parts.elementAt( i );
                particle.layer = -1;
            }
        }

        this.active = false;
    }

    public final void setPosition( final int offsetX, final int offsetY ){
        // For x 100 with offsets 0, facing 2 gives a box from 68 to 128 and other facings give 72
        // to 132, each 8 high starting at y.
        this.hitX = this.x - ( ( this.facing == 2 ) ? this.segmentCount - 10 : -this.segmentCount + 10 ) - 30 + offsetX;
        this.hitWidth = 60;
        this.hitY = this.y + offsetY;
        this.hitHeight = 8;
    }

    public final void setLowPosition(){
        // For x 100, facing 2 gives hitX 89 and other facings give 83. The box is 90 wide and 12
        // high, starting 6 above y.
        this.hitX = this.x - ( ( this.facing == 2 ) ? this.segmentCount - 15 : -this.segmentCount + 15 ) - 14;
        this.hitWidth = 90;
        this.hitY = this.y - 6;
        this.hitHeight = 12;
    }

    // true while the boat overlaps the visible screen area
    @Override
    public final boolean isInRange(){
        // The horizontal test uses half the width either side of x plus offsetX. The vertical test
        // treats y + bobOffset + 10 as the bottom edge, with height extending upward.
        return this.x + this.offsetX + this.width / 2 >= GameScene.camera.x
            && this.x + this.offsetX - this.width / 2 <= GameScene.camera.x + Screen.width
            && this.y + this.bobOffset + 10 >= GameScene.camera.y
            && this.y + this.bobOffset + 10 - this.height <= GameScene.camera.y + Screen.height;
    }
}
