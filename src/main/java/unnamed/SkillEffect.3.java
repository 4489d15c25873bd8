package unnamed;

public final class SkillEffect extends BaseEffect{
	
	private byte skillMode = 0;
	private ObjectPool EffectIds;
	
	private void updateENDLuffy1() {
		// Only the exact tick where elapsed equals cooldown triggers this, so end effects are
		// added once.
		if((elapsed == cooldown) && (EffectIds != null)) {
			setAva(1, EffectIds);
			if(skillMode == 5) {
				effectManager.addEffectEnd( (short) 25 ,4 ,
					effectA  , effectB , state , effectD);
			}else{
				effectManager.addEffectEnd( (short) 25 ,0 ,
					effectA  , effectB , state , effectD);
			}
		}
		
		if(elapsed >= cooldown){// cooldown reached: end effect
			if((elapsed == cooldown) && (EffectIds != null)) {
				byte type = 0;
				if(skillMode == 5) {
					
					type = 3;
				}
			
				effectManager.addEffectEnd((short) 93,type,
						score,
						energy,
						state,
						effectD);
			}
			
			// Removed only after all particles expire.
			if(effects.size() == 0) {
				removeEff();
			}
		}else{// still cooling down: create particle
				
			if(skillMode > 0 ) {
				Particle tem = new Particle(score , energy);
				effects.addElement(tem);
			}
			score += scoreStep;
			energy += energyStep;
		}
		
		for(int i = 0; i < effects.size(); i++) {
			Particle tem = (Particle)effects.elementAt(i);
			tem.hits ++;
			
			if(tem.hits >= 3) {
				effects.removeElement(tem);
				// Step back so the element shifted into slot i is not skipped.
				i--;
			}
		}
		
		
	}

}
