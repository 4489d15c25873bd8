package unnamed;

public final class LuffySkill1 extends Effect {
  
  private byte skillMode = 0;

  /** Its timer is state; the facing given goes to effectKey, which its end effects take as theirs. */
  public LuffySkill1(short commandId, byte skillMode, int score, int energy, byte state, ObjectPool owner){
    this.commandId = commandId;
    this.skillMode = skillMode;
    this.score = score;
    this.energy = energy;
    this.effectKey = state;
    this.effectTag = owner;
    create_Effect();
  }

  @Override
  public final void update(){
    updateLuffy_S1_Final();
    state++;
  }
  
  private void updateLuffy_S1_Final(){ 
    if(state >= cooldown) removeEff();
    
    Particle particle;
    
    if(state == 0){
      int i2 = 0;
      for(int i1 = 0; i1 < 8; i1++){
        // Eight points 45 apart make one ring (8 × 45 = 360). Offsets are divided by 1000, and the
        // horizontal radius is wider than the vertical.
        particle = new Particle(score + RandomSource.getcos(i2) * 45 / 1000, energy + RandomSource.getsin(i2) * 35 / 1000);
        particles.addElement(particle);
        i2 += 45;
      }
    }
    
    int counter = 0;
    
    if(state == 3){
      int i2 = 0;
      for(int i1 = 0; i1 < 12; i1++){
        Particle particle1 = new Particle(score + RandomSource.getcos(i2) * 75 / 1000, energy + RandomSource.getsin(i2) * 45 / 1000);
        particles.addElement(particle1);
        int i3;
        if((skillMode == 11 || skillMode == 12) && ((i3 = Collision.instance.typeAt(particle1.x, particle1.y)) == 0 || i3 == 2)){
          trail.addElement(particle1);
          Effects.addEffectEnd((short)110, 0, particle1.x, particle1.y, effectKey, effectTag);
        }
        i2 += 30;
      }
    }
    
    if(state == 6 && skillMode != 12){
      int i2 = 0;
      for(int i1 = 0; i1 < 24; i1++){
        counter++;
        Particle particle1 = new Particle(score + RandomSource.getcos(i2) * 85 / 1000, energy + RandomSource.getsin(i2) * 55 / 1000);
        particles.addElement(particle1);
        int i3;
        if(skillMode == 1 && ((i3 = Collision.instance.typeAt(particle1.x, particle1.y)) == 0 || i3 == 2)){
          trail.addElement(particle1);
          // The counter advances for every particle, whether it is kept or not, so effect 110
          // appears only at even-numbered positions.
          if(counter % 2 == 0) Effects.addEffectEnd((short)110, 0, particle1.x, particle1.y, effectKey, effectTag);
        }
        i2 += 15;
      }
    }
    
    if(state == 10 && skillMode == 11){
      int i2 = 0;
      for(int i1 = 0; i1 < 32; i1++){
        counter++;
        Particle particle1 = new Particle(score + RandomSource.getcos(i2) * 115 / 1000, energy + RandomSource.getsin(i2) * 80 / 1000);
        particles.addElement(particle1);
        int i3;
        if(skillMode == 11 && ((i3 = Collision.instance.typeAt(particle1.x, particle1.y)) == 0 || i3 == 2)){
          trail.addElement(particle1);
          if(counter % 2 == 0) Effects.addEffectEnd((short)110, 0, particle1.x, particle1.y, effectKey, effectTag);
        }
        i2 += 11;
      }
    }
    
    for(int i1 = 0; i1 < particles.size(); i1++){
      particle = (Particle)particles.elementAt(i1);
      particle.age++;
      // Removing shifts later elements down one slot, so the index steps back to avoid skipping
      // the next particle. Plain particles live for 3 updates.
      if(particle.age >= 3){particles.removeElement(particle);i1--;}
    }
    
    // Reset so that only every other expiring trail particle spawns effect 63, counting from zero
    // on each update.
    counter = 0;
    
    for(int i1 = 0; i1 < trail.size(); i1++){
      particle = (Particle)trail.elementAt(i1);
      particle.age++;
      if(particle.age >= 8){
        if(counter % 2 == 0) Effects.addEffectEnd((short)63, 0, particle.x, particle.y, effectKey, effectTag);
        counter++;
        // Trail particles live for 8 updates. The index steps back after removal for the same
        // reason as above.
        trail.removeElement(particle);
        i1--;
      }
    }
  }

  
}
