package rennobex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Testes dos dados gravados em ficheiro: Dados.dat (Teste2, carregarDados, gravarDados).
 */
public class DadosGuardadosTest {

    /**
     * @return Um gestor com os dados que Teste2 grava em Dados.dat
     */
    static GSES gestorTeste2() throws Exception {
        new Teste2();
        GSES g = new GSES();
        g.carregarDados();
        return g;
    }

    @Test
    public void teste2GravaOsDadosQueOGestorCarrega() throws Exception {
        Dados d = gestorTeste2().getDados();

        assertEquals(7, d.getClientes().size());
        assertEquals(33, d.getClausulas().size());
        assertEquals(6, d.getSegurosVenda().size());
        Set<Class<?>> tipos = new HashSet<>();
        for (Seguro s : d.getSegurosVenda().values()) {
            tipos.add(s.getClass());
        }
        assertEquals(Set.of(Saude.class, VeiculosPassageiros.class, STCargas.class, STPublico.class,
                Habitacao.class, HabitacaoRecheio.class), tipos);
    }

    @Test
    public void gravarECarregarDaoDadosIguais() throws Exception {
        GSES g = gestorTeste2();
        g.adicionaSeguroCliente("C1", "SC1");
        g.adicionarClausulaSeguro("SC1", "CLA11");
        g.pagarSeguro("SC1");
        g.gravarDados();

        GSES outro = new GSES();
        outro.carregarDados();
        assertEquals(g.getDados(), outro.getDados());
        assertEquals(1, outro.getNumeroClientesComSeguros());
    }
}
